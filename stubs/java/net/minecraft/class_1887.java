// Stand-in for Minecraft's Enchantment (class_1887): its maximum level and the kind of item it applies to.
package net.minecraft;

public class class_1887 {
    final int maxLevel;
    /** An item kind, or "damageable" for any item that can take damage. */
    final String kind;

    class_1887(int maxLevel, String kind) {
        this.maxLevel = maxLevel;
        this.kind = kind;
    }

    public boolean method_8192(class_1799 stack) {
        return "damageable".equals(kind) ? stack.method_7936() > 0 : kind.equals(stack.item.kind);
    }

    public int method_8183() {
        return maxLevel;
    }
}
