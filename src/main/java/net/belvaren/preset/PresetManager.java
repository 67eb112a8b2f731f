/*
 * Keeps item-edit presets in memory, keyed first by player UUID and then by slot number, in a
 * static map that lasts as long as the class is loaded. Preset is a plain holder of public mutable
 * fields with defaults. savePreset creates a player's slot map on first use, and getPreset reads
 * back from it.
 */
package net.belvaren.preset;

public class PresetManager {
    public static class Preset {
        public java.util.Map<String, Integer> enchantments = new java.util.HashMap<>();
        public String customName = "";
        public java.util.List<String> lore = new java.util.ArrayList<>();
        public boolean unbreakable = false;
        public String rarity = "COMMON";
        public int customModelData = 0;
        public boolean hasModelData = false;
        public boolean glintOverride = false;
        public boolean hasGlintOverride = false;
        public int damage = 0;
        public String trimPattern = "";
        public String trimMaterial = "";
        public int dyeColor = -1;
        public String potionInfusion = "";
    }

    private static final java.util.Map<java.util.UUID, java.util.Map<Integer, Preset>> playerPresets = new java.util.HashMap<>();

    public static void savePreset(java.util.UUID playerUuid, int slot, Preset preset) {
        // computeIfAbsent creates the slot map on a player's first save. Saving to a taken slot
        // replaces the earlier preset, and the map keeps the caller's own Preset object.
        playerPresets.computeIfAbsent(playerUuid, k -> new java.util.HashMap<>()).put(slot, preset);
    }

    public static Preset getPreset(java.util.UUID playerUuid, int slot) {
        java.util.Map<Integer, Preset> presets = playerPresets.get(playerUuid);
        if (presets != null) {
            return presets.get(slot);
        }
        // Null covers both an unknown player and an empty slot, so callers cannot tell these
        // apart.
        return null;
    }
}
