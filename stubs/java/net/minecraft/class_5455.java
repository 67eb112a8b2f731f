// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the world's registries, holding a small part of the game's own data.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class class_5455 {
    final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1887> enchantments = create(class_7924.field_41265);
        enchantments.add("sharpness", new class_1887(5, "sword"), class_9636.field_51542);
        enchantments.add("smite", new class_1887(5, "sword"), class_9636.field_51542);
        enchantments.add("fire_aspect", new class_1887(2, "sword"));
        // Efficiency fits only pickaxe items here; the game allows every mining tool.
        enchantments.add("efficiency", new class_1887(5, "pickaxe"));
        // Protection and binding curse fit only items of kind chest here; the game allows every
        // armour piece.
        enchantments.add("protection", new class_1887(4, "chest"), class_9636.field_51538);
        enchantments.add("unbreaking", new class_1887(3, "damageable"));
        enchantments.add("binding_curse", new class_1887(1, "chest"), class_9636.field_51551);
        enchantments.add("vanishing_curse", new class_1887(1, "damageable"), class_9636.field_51551);
        class_2378<class_8056> patterns = create(class_7924.field_42082);
        for (String id : new String[]{"bolt", "flow", "silence", "spire", "coast"}) patterns.add(id, new class_8056());
        class_2378<class_8054> materials = create(class_7924.field_42083);
        for (String id : new String[]{"copper", "gold", "netherite", "redstone", "iron"}) materials.add(id, new class_8054());
        class_2378<class_1842> potions = create(class_7924.field_41215);
        for (String id : new String[]{"healing", "harming", "strong_harming", "poison", "strong_poison", "slowness", "strong_slowness"}) {
            potions.add(id, new class_1842());
        }
    }

    private <E> class_2378<E> create(class_5321<class_2378<E>> key) {
        class_2378<E> registry = new class_2378<>();
        registries.put(key, registry);
        return registry;
    }

    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        class_2378<E> registry = (class_2378<E>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.method_29177());
        return registry;
    }
}
