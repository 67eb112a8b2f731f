// Stand-in for Minecraft's Item (class_1792): an id, a max damage (0 = not damageable) and the kind of item it is for enchanting.
package net.minecraft;

public class class_1792 {
    final String id;
    final int maxDamage;
    final String kind;

    class_1792(String id) {
        this(id, 0, "");
    }

    class_1792(String id, int maxDamage, String kind) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
