/*
 * Runs an item editor menu: a 54-slot grid of display stacks sits above the player's 27 inventory
 * slots and 9 hotbar slots, and the grid edits one target stack. The constructor adds the slots in
 * a fixed order, and updateButtons repaints the whole grid from the state fields and the stack
 * that getTargetItem picks. method_7593 takes every click: an inventory click changes the target,
 * and a grid click goes to handleButtonGridClick, which changes state or writes components onto
 * the target, and then the grid is repainted. slotEnchantments is filled while painting and read
 * on the next enchant click, so each click is read against the last painted grid.
 */
package net.belvaren.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.belvaren.network.BelvaRenPackets;
import net.belvaren.preset.PresetManager;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1277;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3902;
import net.minecraft.class_3917;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8053;
import net.minecraft.class_8054;
import net.minecraft.class_8056;
import net.minecraft.class_9274;
import net.minecraft.class_9280;
import net.minecraft.class_9282;
import net.minecraft.class_9285;
import net.minecraft.class_9290;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9636;

/**
 * Grid slots 0 to 8 are the top control row, 9 to 44 the page that menuState picks, and 45 to 53
 * the bottom action row. Handler indexes 54 to 80 are the inventory rows and 81 to 89 the hotbar,
 * because the constructor adds the slots in that order.
 */
public class BelvaRenScreenHandler extends class_1703 {
    /**
     * The constructor's super call reads this field, so it must be assigned before any handler is
     * built.
     */
    public static class_3917<BelvaRenScreenHandler> TYPE;

    private final class_1657 player;
    private final class_1661 playerInventory;
    /**
     * Holds only the display stacks that updateButtons paints. Its 54 entries match handler
     * indexes 0 to 53, six rows of nine.
     */
    private final class_1277 buttonInventory = new class_1277(54);
    
    /**
     * For MAIN this is an inventory index from 0 to 35. For ARMOR it is a position from 0 to 3,
     * clamped in getTargetItem. OFFHAND ignores it.
     */
    public int activeSlotIndex = 0;
    public String activeSlotType = "MAIN";

    // GUI States
    public String searchQuery = "";
    /**
     * Slots 0 to 4 set this to ALL, COMBAT, TOOL, ARMOR or MODDED, in slot order. It only affects
     * the enchantment page.
     */
    public String categoryTab = "ALL";
    /**
     * Slot 7 cycles this value. The enchantment page reads it to keep curse-tagged entries, drop
     * them, or show nothing else.
     */
    public String curseFilter = "SHOW"; // SHOW, HIDE, ONLY
    /**
     * When true, the method_8192 check against the target is skipped: in the enchantment list, in
     * Max All and in the level 255 override. Every registry entry then qualifies.
     */
    public boolean universalMode = false;
    /**
     * Picks which populate method paints slots 9 to 44 and which handler takes clicks there. Slots
     * 48 to 52 set it, and any category tab click resets it to ENCHANTS.
     */
    public String menuState = "ENCHANTS"; // ENCHANTS, ATTRIBUTES, NAME_LORE, TRIM_DYE, PRESETS, POTIONS

    /**
     * Maps a grid slot to the enchantment painted there. updateButtons clears it each time and
     * only populateEnchantmentsGrid fills it, so on any other page it is empty and enchant clicks
     * find nothing.
     */
    public final Map<Integer, class_6880<class_1887>> slotEnchantments = new HashMap<>();

    /**
     * The target slot comes from initData. The three loops below add the slots in an order that
     * sets the handler indexes that method_7593 decodes.
     */
    public BelvaRenScreenHandler(int syncId, class_1661 playerInventory, BelvaRenPackets.SelectTargetPayload initData) {
        super(TYPE, syncId);
        this.player = playerInventory.field_7546;
        this.playerInventory = playerInventory;
        this.activeSlotIndex = initData.slotIndex();
        this.activeSlotType = initData.slotType();

        // Add 6 rows (54 slots) of decorative button inventory
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                // The index is col + row * 9, at x = 8 + col * 18 and y = 18 + row * 18. For
                // example, row 2 col 3 is index 21 at (62, 54). Both overrides below return false
                // for every stack and every player.
                this.method_7621(new class_1735(buttonInventory, col + row * 9, 8 + col * 18, 18 + row * 18) {
                    @Override
                    public boolean method_7680(class_1799 stack) { return false; }
                    @Override
                    public boolean method_7674(class_1657 playerEntity) { return false; }
                });
            }
        }

        // Player main inventory slots (27 slots)
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // The inventory index starts at 9, so row 0 col 0 is index 9 and row 2 col 8 is
                // index 35. These rows sit at y 140 to 176, below the six grid rows.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }

        // Player hotbar slots (9 slots)
        for (int col = 0; col < 9; ++col) {
            // Hotbar indexes 0 to 8 are added last and become handler indexes 81 to 89.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 198));
        }

        // Paints the grid once so every button shows before the first click.
        updateButtons();
    }

    /**
     * Starts with main inventory index 0 as the target.
     */
    public BelvaRenScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new BelvaRenPackets.SelectTargetPayload(0, "MAIN"));
    }

    /**
     * Picks the stack from activeSlotType. Any type other than ARMOR or OFFHAND, including an
     * unknown string, is treated as MAIN.
     */
    public class_1799 getTargetItem() {
        if ("ARMOR".equals(activeSlotType)) {
            class_1304[] armorSlots = new class_1304[]{class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
            // Clamps the position into 0 to 3: -1 becomes 0 and 7 becomes 3, so a bad index still
            // returns one of the four equipment stacks.
            int idx = Math.max(0, Math.min(activeSlotIndex, armorSlots.length - 1));
            return player.method_6118(armorSlots[idx]);
        } else if ("OFFHAND".equals(activeSlotType)) {
            return player.method_6118(class_1304.field_6171);
        } else {
            List<class_1799> mainStacks = playerInventory.method_67533();
            // An index outside the list returns the shared constant field_8037 instead of
            // throwing. Callers test method_7960 on the result.
            if (activeSlotIndex < 0 || activeSlotIndex >= mainStacks.size()) {
                return class_1799.field_8037;
            }
            return mainStacks.get(activeSlotIndex);
        }
    }

    /**
     * Rebuilds the whole grid. It paints the top row 0 to 8 and the bottom row 45 to 53, then
     * either fills 9 to 44 with placeholders or hands them to the current page.
     */
    public void updateButtons() {
        // Clearing first matters because pages leave some slots unset, and those must not keep
        // stacks from an earlier page. The map is cleared for the same reason.
        buttonInventory.method_5448();
        slotEnchantments.clear();

        setButton(0, class_1802.field_8529, "All Categories", class_124.field_1060, "ALL".equals(categoryTab));
        setButton(1, class_1802.field_8802, "Combat Only", class_124.field_1061, "COMBAT".equals(categoryTab));
        setButton(2, class_1802.field_8377, "Tools & Utilities", class_124.field_1075, "TOOL".equals(categoryTab));
        setButton(3, class_1802.field_8058, "Armor Defenses", class_124.field_1065, "ARMOR".equals(categoryTab));
        setButton(4, class_1802.field_27063, "Modded Discovery", class_124.field_1076, "MODDED".equals(categoryTab));
        
        class_1799 searchItem = new class_1799(class_1802.field_27070);
        // An empty query shows None. Any other text is shown as typed.
        searchItem.method_57379(class_9334.field_49631, class_2561.method_43470("Search Filter: " + (searchQuery.isEmpty() ? "None" : searchQuery)).method_27692(class_124.field_1080));
        buttonInventory.method_5447(5, searchItem);

        setButton(6, class_1802.field_8449, "Universal Mode: " + (universalMode ? "ON" : "OFF"), class_124.field_1064, universalMode);
        setButton(7, class_1802.field_8791, "Curse Isolation: " + curseFilter, class_124.field_1079, "ONLY".equals(curseFilter));
        
        class_1799 targetItem = getTargetItem();
        // Slot 8 shows a named placeholder when there is no target. Otherwise it shows the result
        // of method_7972 on the target.
        if (targetItem.method_7960()) {
            class_1799 emptyItem = new class_1799(class_1802.field_8077);
            emptyItem.method_57379(class_9334.field_49631, class_2561.method_43470("No Active Item Selected").method_27692(class_124.field_1061));
            buttonInventory.method_5447(8, emptyItem);
        } else {
            buttonInventory.method_5447(8, targetItem.method_7972());
        }

        // Slots 45 to 47 and 53 are never highlighted. Slots 48 to 52 are highlighted when their
        // page is open.
        setButton(45, class_1802.field_8463, "Max All (Vanilla)", class_124.field_1054, false);
        setButton(46, class_1802.field_8668, "GOD TIER OVERRIDE (Lvl 255)", class_124.field_1077, false);
        setButton(47, class_1802.field_8187, "PURGE ALL OVERRIDES", class_124.field_1061, false);
        
        setButton(48, class_1802.field_8782, "Attribute Modifiers Editor", class_124.field_1062, "ATTRIBUTES".equals(menuState));
        setButton(49, class_1802.field_8448, "Name & Lore Styling", class_124.field_1076, "NAME_LORE".equals(menuState));
        setButton(50, class_1802.field_8694, "Visual Armor Trim & Dye", class_124.field_1078, "TRIM_DYE".equals(menuState));
        setButton(51, class_1802.field_8740, "Potion Weapon Infusion & Durability", class_124.field_1060, "POTIONS".equals(menuState));
        setButton(52, class_1802.field_8106, "Preset Manager", class_124.field_1065, "PRESETS".equals(menuState));
        setButton(53, class_1802.field_8777, "Live Item Duplicator", class_124.field_1060, false);

        // With no target, all 36 middle slots get the same placeholder and no page is painted, so
        // slotEnchantments stays empty.
        if (targetItem.method_7960()) {
            for (int i = 9; i < 45; i++) {
                class_1799 slotItem = new class_1799(class_1802.field_8871);
                slotItem.method_57379(class_9334.field_49631, class_2561.method_43470("Select an Item to Edit").method_27692(class_124.field_1063));
                buttonInventory.method_5447(i, slotItem);
            }
            return;
        }

        // There is no default case, so an unknown menuState leaves slots 9 to 44 as cleared.
        switch (menuState) {
            case "ENCHANTS" -> populateEnchantmentsGrid(targetItem);
            case "ATTRIBUTES" -> populateAttributesGrid(targetItem);
            case "NAME_LORE" -> populateNameLoreGrid(targetItem);
            case "TRIM_DYE" -> populateTrimDyeGrid(targetItem);
            case "POTIONS" -> populatePotionsGrid(targetItem);
            case "PRESETS" -> populatePresetsGrid();
        }
    }

    /**
     * Styles the name with the given colour plus field_1067. An active button also gets
     * field_49641 set to true, and every page uses this as its highlight.
     */
    private void setButton(int slot, class_1792 item, String name, class_124 color, boolean active) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(name).method_27695(new class_124[]{color, class_124.field_1067}));
        if (active) {
            stack.method_57379(class_9334.field_49641, true);
        }
        buttonInventory.method_5447(slot, stack);
    }

    /**
     * Reads only the first float and truncates it: 3.9 gives 3. A missing first value gives 0.
     */
    private static int getCustomModelDataValue(class_9280 component) {
        Float value = component.method_65362(0);
        return value == null ? 0 : value.intValue();
    }

    /**
     * Stores the value as the single entry of the first list and leaves the other three lists
     * empty. getCustomModelDataValue then reads back the same integer.
     */
    private static class_9280 createCustomModelData(int value) {
        return new class_9280(java.util.List.of(Float.valueOf(value)), java.util.List.of(), java.util.List.of(), java.util.List.of());
    }

    /**
     * Walks every registry key, filters, then paints at most 36 books into slots 9 to 44.
     */
    private void populateEnchantmentsGrid(class_1799 targetItem) {
        class_2378<class_1887> registry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
        List<class_6880<class_1887>> list = new ArrayList<>();
        for (class_5321<class_1887> key : registry.method_42021()) {
            Optional<class_6880.class_6883<class_1887>> entryOpt = registry.method_10223(key.method_29177());
            if (entryOpt.isPresent()) {
                class_6880<class_1887> entry = entryOpt.get();
                class_1887 enchantment = entry.comp_349();
                // An entry is skipped unless method_8192 accepts the target, or universal mode is
                // on.
                if (!universalMode && !enchantment.method_8192(targetItem)) {
                    continue;
                }
                // Curses are found through the field_51551 tag. HIDE drops them, ONLY keeps only
                // them, and SHOW or any other value keeps all.
                boolean isCurse = entry.method_40220(class_9636.field_51551);
                if ("HIDE".equals(curseFilter) && isCurse) continue;
                if ("ONLY".equals(curseFilter) && !isCurse) continue;

                // The search text is the id path with underscores as spaces. The path fire_aspect
                // becomes fire aspect, so a query of "Fire Asp" matches, since both sides are
                // lower-cased.
                String desc = entry.method_40230().get().method_29177().method_12832().replace("_", " ");
                if (!searchQuery.isEmpty() && !desc.toLowerCase().contains(searchQuery.toLowerCase())) continue;
                // TOOL means neither combat-tagged nor armor-tagged. MODDED drops every id in the
                // minecraft namespace. An entry that is both combat-tagged and armor-tagged shows
                // under both tabs.
                if (!"ALL".equals(categoryTab)) {
                    boolean isCombat = entry.method_40220(class_9636.field_51542);
                    boolean isArmor = entry.method_40220(class_9636.field_51538) || entry.method_40220(class_9636.field_51539);
                    boolean isTool = !isCombat && !isArmor;
                    if (("COMBAT".equals(categoryTab) && !isCombat) || ("ARMOR".equals(categoryTab) && !isArmor) || ("TOOL".equals(categoryTab) && !isTool) || ("MODDED".equals(categoryTab) && entry.method_40230().get().method_29177().method_12836().equals("minecraft"))) continue;
                }
                
                list.add(entry);
            }
        }

        // An item without the field_49633 component reads as field_49385, so every level shown is
        // 0.
        class_9304 currentEnchants = targetItem.method_58695(class_9334.field_49633, class_9304.field_49385);
        int slotIdx = 9;
        for (class_6880<class_1887> entry : list) {
            // Only 36 slots exist, so entries after the 36th in registry order are never shown.
            if (slotIdx >= 45) break;
            int currentLvl = currentEnchants.method_57536(entry);
            class_1799 book = new class_1799(class_1802.field_8598);
            String name = entry.method_40230().get().method_29177().method_12832().replace("_", " ");
            // Only the first letter is upper-cased: fire aspect becomes Fire aspect.
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            
            // Level 0 uses field_1060, levels 1 to 10 use field_1054, and levels above 10 use
            // field_1061. For example, level 5 takes the middle colour.
            class_124 levelColor = class_124.field_1060;
            if (currentLvl > 10) levelColor = class_124.field_1061;
            else if (currentLvl > 0) levelColor = class_124.field_1054;

            book.method_57379(class_9334.field_49631, class_2561.method_43470(name + " (Level " + currentLvl + ")").method_27695(new class_124[]{levelColor, class_124.field_1067}));
            
            List<class_2561> lore = new ArrayList<>();
            lore.add(class_2561.method_43470("Current Level: " + currentLvl).method_27692(class_124.field_1080));
            lore.add(class_2561.method_43470("Left-Click: +1 | Right-Click: -1").method_27692(class_124.field_1077));
            lore.add(class_2561.method_43470("Shift-Left: Max (255) | Shift-Right: Purge").method_27692(class_124.field_1079));
            book.method_57379(class_9334.field_49632, new class_9290(lore));

            // Books for enchantments already on the item get field_49641, the same highlight that
            // setButton uses.
            if (currentLvl > 0) {
                book.method_57379(class_9334.field_49641, true);
            }

            buttonInventory.method_5447(slotIdx, book);
            // Records which enchantment this slot edits, so handleEnchantClick can resolve a click
            // on it.
            slotEnchantments.put(slotIdx, entry);
            slotIdx++;
        }

        // Pads the unused slots with unnamed panes. With 20 entries, slots 29 to 44 are panes.
        for (int i = slotIdx; i < 45; i++) {
            class_1799 pane = new class_1799(class_1802.field_8871);
            pane.method_57379(class_9334.field_49631, class_2561.method_43470("").method_27692(class_124.field_1063));
            buttonInventory.method_5447(i, pane);
        }
    }

    /**
     * The slot-to-attribute pairs here must match handleAttributeClick, which maps slots 9 to 13
     * to the same five attributes.
     */
    private void populateAttributesGrid(class_1799 targetItem) {
        setupAttributeButton(9, class_5134.field_23721, "Attack Damage", class_1802.field_8802, targetItem);
        setupAttributeButton(10, class_5134.field_23723, "Attack Speed", class_1802.field_8845, targetItem);
        setupAttributeButton(11, class_5134.field_23719, "Movement Speed", class_1802.field_8153, targetItem);
        setupAttributeButton(12, class_5134.field_23716, "Max Health", class_1802.field_8279, targetItem);
        setupAttributeButton(13, class_5134.field_23718, "Knockback Resistance", class_1802.field_8255, targetItem);
        
        for (int i = 14; i < 45; i++) {
            class_1799 pane = new class_1799(class_1802.field_8871);
            pane.method_57379(class_9334.field_49631, class_2561.method_43470(""));
            buttonInventory.method_5447(i, pane);
        }
    }

    private void setupAttributeButton(int slot, class_6880<class_1320> attribute, String name, class_1792 icon, class_1799 targetItem) {
        // Shows the amount of the first modifier found for this attribute, or 0.0 if none is
        // found. Any further modifiers on the same attribute are not shown.
        class_9285 current = targetItem.method_58695(class_9334.field_49636, class_9285.field_49326);
        double val = 0.0;
        for (class_9285.class_9287 entry : current.comp_2393()) {
            if (entry.comp_2395().equals(attribute)) {
                val = entry.comp_2396().comp_2449();
                break;
            }
        }
        class_1799 button = new class_1799(icon);
        // The amount is formatted with two decimals, so 1.5 shows as 1.50.
        button.method_57379(class_9334.field_49631, class_2561.method_43470(name + " Modifier: " + String.format("%.2f", val)).method_27695(new class_124[]{class_124.field_1062, class_124.field_1067}));
        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_43470("Left-Click: +1 | Right-Click: -1").method_27692(class_124.field_1060));
        lore.add(class_2561.method_43470("Shift-Left-Click: +10 | Shift-Right-Click: Set 0").method_27692(class_124.field_1054));
        button.method_57379(class_9334.field_49632, new class_9290(lore));
        buttonInventory.method_5447(slot, button);
    }

    private void populateNameLoreGrid(class_1799 targetItem) {
        // These labels only describe the actions. handleNameLoreClick writes the actual names and
        // lore line.
        setButton(9, class_1802.field_8674, "Set Custom Name: '\u00a7dGod Tier Spear\u00a7r'", class_124.field_1076, false);
        setButton(10, class_1802.field_8674, "Set Custom Name: '\u00a7cUltimate Blade\u00a7r'", class_124.field_1061, false);
        setButton(11, class_1802.field_8407, "Append Lore Line: '\u00a77Created by a legendary creator\u00a7r'", class_124.field_1080, false);
        setButton(12, class_1802.field_8187, "Clear Custom Lore", class_124.field_1061, false);

        // An item without the component reads as field_56318, and comp_3600 of that default
        // decides the Hide All label.
        class_10712 tooltipDisplay = targetItem.method_58695(class_9334.field_56400, class_10712.field_56318);
        boolean hideTooltip = tooltipDisplay.comp_3600();
        // "Hidden" is the negation of method_67214 for the attribute modifiers component. The slot
        // 15 click hides it while it is shown and shows it while hidden, so the label flips.
        boolean hideAdditional = !tooltipDisplay.method_67214(class_9334.field_49636);

        // The label and the highlight both follow the current flag, so after a click on slot 14
        // the repaint shows the flipped value.
        setButton(14, class_1802.field_8449, "Hide All Tooltips: " + (hideTooltip ? "ON" : "OFF"), class_124.field_1062, hideTooltip);
        setButton(15, class_1802.field_8251, "Hide Additional Stats: " + (hideAdditional ? "ON" : "OFF"), class_124.field_1075, hideAdditional);

        // An item without a rarity reads as field_8906, so the COMMON button shows as active.
        class_1814 rarity = targetItem.method_58695(class_9334.field_50073, class_1814.field_8906);
        setButton(18, class_1802.field_8446, "Set Rarity: COMMON", class_124.field_1068, rarity == class_1814.field_8906);
        setButton(19, class_1802.field_8192, "Set Rarity: UNCOMMON", class_124.field_1054, rarity == class_1814.field_8907);
        setButton(20, class_1802.field_8345, "Set Rarity: RARE", class_124.field_1075, rarity == class_1814.field_8903);
        setButton(21, class_1802.field_8669, "Set Rarity: EPIC", class_124.field_1076, rarity == class_1814.field_8904);

        int modelData = 0;
        // The value is 0 when the component is absent, so a missing component and a stored 0 look
        // the same here.
        class_9280 cmd = targetItem.method_58694(class_9334.field_49637);
        if (cmd != null) modelData = getCustomModelDataValue(cmd);

        class_1799 cmdButton = new class_1799(class_1802.field_8143);
        cmdButton.method_57379(class_9334.field_49631, class_2561.method_43470("Custom Model Data: " + modelData).method_27695(new class_124[]{class_124.field_1065, class_124.field_1067}));
        List<class_2561> cmdLore = new ArrayList<>();
        cmdLore.add(class_2561.method_43470("Left-Click: +1 | Right-Click: -1").method_27692(class_124.field_1060));
        cmdLore.add(class_2561.method_43470("Shift-Left-Click: +100 | Shift-Right-Click: Reset 0").method_27692(class_124.field_1054));
        cmdButton.method_57379(class_9334.field_49632, new class_9290(cmdLore));
        buttonInventory.method_5447(23, cmdButton);

        Boolean glintOverride = targetItem.method_58694(class_9334.field_49641);
        // The label has three states: DEFAULT when the component is absent, otherwise ON or OFF.
        // Only an explicit true is highlighted.
        setButton(25, class_1802.field_8601, "Force Glow: " + (glintOverride == null ? "DEFAULT" : (glintOverride ? "ON" : "OFF")), class_124.field_1054, Boolean.TRUE.equals(glintOverride));

        // Padding starts at 26, so slots 13, 16, 17, 22 and 24 stay empty after the clear.
        for (int i = 26; i < 45; i++) {
            if (i == 23 || i == 25) continue;
            class_1799 pane = new class_1799(class_1802.field_8871);
            pane.method_57379(class_9334.field_49631, class_2561.method_43470(""));
            buttonInventory.method_5447(i, pane);
        }
    }

    /**
     * Pattern buttons take slots 9 to 12 and material buttons 14 to 17. handleTrimDyeClick reads
     * the same slots with the same ids.
     */
    private void populateTrimDyeGrid(class_1799 targetItem) {
        setupTrimPatternButton(9, "bolt", "Bolt Armor Trim Pattern", class_1802.field_49818, targetItem);
        setupTrimPatternButton(10, "flow", "Flow Armor Trim Pattern", class_1802.field_49817, targetItem);
        setupTrimPatternButton(11, "silence", "Silence Armor Trim Pattern", class_1802.field_43198, targetItem);
        setupTrimPatternButton(12, "spire", "Spire Armor Trim Pattern", class_1802.field_41957, targetItem);

        setupTrimMaterialButton(14, "copper", "Copper Trim Material", class_1802.field_27022, targetItem);
        setupTrimMaterialButton(15, "gold", "Golden Trim Material", class_1802.field_8695, targetItem);
        setupTrimMaterialButton(16, "netherite", "Netherite Trim Material", class_1802.field_22020, targetItem);
        setupTrimMaterialButton(17, "redstone", "Redstone Trim Material", class_1802.field_8725, targetItem);

        setButton(20, class_1802.field_8264, "Dye Leather: Deep Red", class_124.field_1061, false);
        setButton(21, class_1802.field_8408, "Dye Leather: Green Glow", class_124.field_1060, false);
        setButton(22, class_1802.field_8345, "Dye Leather: Oceanic Blue", class_124.field_1078, false);
        setButton(23, class_1802.field_17500, "Dye Leather: Imperial Violet", class_124.field_1076, false);
        setButton(24, class_1802.field_8226, "Dye Leather: Matte Black", class_124.field_1074, false);

        // Panes fill 25 to 44, and slots 13, 18 and 19 stay empty.
        for (int i = 25; i < 45; i++) {
            class_1799 pane = new class_1799(class_1802.field_8871);
            pane.method_57379(class_9334.field_49631, class_2561.method_43470(""));
            buttonInventory.method_5447(i, pane);
        }
    }

    private void setupTrimPatternButton(int slot, String pattern, String name, class_1792 icon, class_1799 targetItem) {
        class_8053 trim = targetItem.method_58694(class_9334.field_49607);
        // Only the id path is compared, not the namespace, so any registered pattern whose path is
        // bolt would light the bolt button.
        boolean active = trim != null && trim.comp_3180().method_40230().isPresent() && trim.comp_3180().method_40230().get().method_29177().method_12832().equals(pattern);
        setButton(slot, icon, name, class_124.field_1078, active);
    }

    private void setupTrimMaterialButton(int slot, String material, String name, class_1792 icon, class_1799 targetItem) {
        class_8053 trim = targetItem.method_58694(class_9334.field_49607);
        // The same check as the pattern button, run against the trim's material half.
        boolean active = trim != null && trim.comp_3179().method_40230().isPresent() && trim.comp_3179().method_40230().get().method_29177().method_12832().equals(material);
        setButton(slot, icon, name, class_124.field_1065, active);
    }

    private void populatePotionsGrid(class_1799 targetItem) {
        // Slots 9 to 12 match, in order, the potion ids in handlePotionsClick.
        setButton(9, class_1802.field_8436, "Infuse: Strong Instant Damage", class_124.field_1079, false);
        setButton(10, class_1802.field_8436, "Infuse: Strong Wither Impact", class_124.field_1063, false);
        setButton(11, class_1802.field_8436, "Infuse: Strong Poison Poisoning", class_124.field_1060, false);
        setButton(12, class_1802.field_8436, "Infuse: Strong Slowness Stun", class_124.field_1078, false);

        // The shown durability is max minus damage: max 250 with damage 40 shows 210 / 250. An
        // item with max 0 shows 0 / 0.
        int maxDmg = targetItem.method_7936();
        int curDmg = targetItem.method_7919();
        class_1799 durabilityBtn = new class_1799(class_1802.field_8403);
        durabilityBtn.method_57379(class_9334.field_49631, class_2561.method_43470("Durability: " + (maxDmg - curDmg) + " / " + maxDmg).method_27695(new class_124[]{class_124.field_1075, class_124.field_1067}));
        List<class_2561> lore = new ArrayList<>();
        lore.add(class_2561.method_43470("Left-Click: Maximize Durability").method_27692(class_124.field_1060));
        lore.add(class_2561.method_43470("Right-Click: Break Item (1 Durability)").method_27692(class_124.field_1061));
        durabilityBtn.method_57379(class_9334.field_49632, new class_9290(lore));
        buttonInventory.method_5447(14, durabilityBtn);

        // Unbreakable depends only on whether field_49630 is present, not on its value.
        boolean unbreakable = targetItem.method_57826(class_9334.field_49630);
        setButton(16, class_1802.field_8542, "Unbreakable State: " + (unbreakable ? "ON" : "OFF"), class_124.field_1064, unbreakable);

        for (int i = 17; i < 45; i++) {
            class_1799 pane = new class_1799(class_1802.field_8871);
            pane.method_57379(class_9334.field_49631, class_2561.method_43470(""));
            buttonInventory.method_5447(i, pane);
        }
    }

    /**
     * Shows five preset slots, in grid slots 9 to 13, for the player's method_5667 value. An empty
     * or configured slot differs only in icon and label.
     */
    private void populatePresetsGrid() {
        for (int slot = 0; slot < 5; slot++) {
            int slotIdx = 9 + slot;
            PresetManager.Preset preset = PresetManager.getPreset(player.method_5667(), slot);
            class_1799 item = new class_1799(preset == null ? class_1802.field_8713 : class_1802.field_8360);
            item.method_57379(class_9334.field_49631, class_2561.method_43470("Preset Slot " + (slot + 1) + (preset == null ? " (Empty)" : " (Configured)")).method_27695(new class_124[]{class_124.field_1065, class_124.field_1067}));
            
            List<class_2561> lore = new ArrayList<>();
            lore.add(class_2561.method_43470("Left-Click: Save current item state to slot").method_27692(class_124.field_1060));
            lore.add(class_2561.method_43470("Right-Click: Load configuration from slot").method_27692(class_124.field_1054));
            item.method_57379(class_9334.field_49632, new class_9290(lore));
            buttonInventory.method_5447(slotIdx, item);
        }

        // Starts right after the last preset slot, so every slot from 14 to 44 is a pane.
        for (int i = 14; i < 45; i++) {
            class_1799 pane = new class_1799(class_1802.field_8871);
            pane.method_57379(class_9334.field_49631, class_2561.method_43470(""));
            buttonInventory.method_5447(i, pane);
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return player.method_7338();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        // Every slot index gives the empty constant, so no stack is moved by this path.
        return class_1799.field_8037; // Prevent duplication & moving
    }

    @Override
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Negative indexes, which fall outside every slot, are ignored.
        if (slotIndex < 0) return;

        // Cursor clicked in player's main inventory (slot 54 to 89)
        if (slotIndex >= 54 && slotIndex < 90) {
            // Slots 54-80 hold inventory indices 9-35, slots 81-89 the hotbar 0-8
            int idx = slotIndex < 81 ? slotIndex - 54 + 9 : slotIndex - 81;
            this.activeSlotType = "MAIN";
            this.activeSlotIndex = idx;
            updateButtons();
            return;
        }

        // Clicked our menu buttons (slot 0 to 53)
        if (slotIndex < 54) {
            // The repaint runs after every grid click, even one that changed nothing, so labels
            // and highlights always show the state after the click.
            handleButtonGridClick(slotIndex, button, actionType);
            updateButtons();
        }
    }

    /**
     * State buttons are checked first and work without a target. Slots 45, 46, 47 and 53 come
     * next, and only then is the target required for page clicks.
     */
    private void handleButtonGridClick(int slot, int mouseButton, class_1713 action) {
        class_1799 targetItem = getTargetItem();

        // Common global buttons handling
        if (slot >= 0 && slot <= 4) {
            // The array order matches slots 0 to 4, so slot 3 selects ARMOR.
            String[] tabs = new String[]{"ALL", "COMBAT", "TOOL", "ARMOR", "MODDED"};
            this.categoryTab = tabs[slot];
            this.menuState = "ENCHANTS";
            return;
        } else if (slot == 6) {
            this.universalMode = !universalMode;
            return;
        } else if (slot == 7) {
            // Cycles SHOW to HIDE to ONLY and back to SHOW. Any other stored value becomes SHOW.
            if ("SHOW".equals(curseFilter)) curseFilter = "HIDE";
            else if ("HIDE".equals(curseFilter)) curseFilter = "ONLY";
            else curseFilter = "SHOW";
            return;
        } else if (slot == 48) {
            this.menuState = "ATTRIBUTES";
            return;
        } else if (slot == 49) {
            this.menuState = "NAME_LORE";
            return;
        } else if (slot == 50) {
            this.menuState = "TRIM_DYE";
            return;
        } else if (slot == 51) {
            this.menuState = "POTIONS";
            return;
        } else if (slot == 52) {
            this.menuState = "PRESETS";
            return;
        }

        // Global Slot 45 -> Add all enchantments to Vanilla Max
        if (slot == 45) {
            // Slots 45 to 47 call playSuccessEffects after editing. Slot 53 does not.
            applyMaxVanillaEnchants(targetItem);
            playSuccessEffects();
            return;
        } else if (slot == 46) {
            applyGodTierEnchants(targetItem);
            playSuccessEffects();
            return;
        } else if (slot == 47) {
            purgeItem(targetItem);
            playSuccessEffects();
            return;
        } else if (slot == 53) {
            duplicateTargetItem();
            return;
        }

        // Grid actions need a target item
        if (targetItem.method_7960()) return;

        switch (menuState) {
            case "ENCHANTS" -> handleEnchantClick(slot, mouseButton, action, targetItem);
            case "ATTRIBUTES" -> handleAttributeClick(slot, mouseButton, action, targetItem);
            case "NAME_LORE" -> handleNameLoreClick(slot, mouseButton, action, targetItem);
            case "TRIM_DYE" -> handleTrimDyeClick(slot, mouseButton, action, targetItem);
            case "POTIONS" -> handlePotionsClick(slot, mouseButton, action, targetItem);
            case "PRESETS" -> handlePresetsClick(slot, mouseButton, action, targetItem);
        }
    }

    /**
     * Looks up the slot in the map from the last repaint. A pane or any slot that did not hold a
     * book does nothing.
     */
    private void handleEnchantClick(int slot, int mouseButton, class_1713 action, class_1799 targetItem) {
        class_6880<class_1887> entry = slotEnchantments.get(slot);
        if (entry == null) return;

        class_9304 current = targetItem.method_58695(class_9334.field_49633, class_9304.field_49385);
        int currentLvl = current.method_57536(entry);
        int newLvl = currentLvl;

        // With action field_7794, button 0 sets 255 and any other button sets 0, as the book
        // lore's shift entries describe.
        if (action == class_1713.field_7794) {
            if (mouseButton == 0) newLvl = 255;
            else newLvl = 0;
        } else {
            // Plain clicks step by one and are clamped to 0 to 255: 255 plus 1 stays 255, and 0
            // minus 1 stays 0.
            if (mouseButton == 0) newLvl = Math.min(255, currentLvl + 1);
            else newLvl = Math.max(0, currentLvl - 1);
        }

        // The builder starts from the current set, so all other enchantments keep their levels.
        class_9304.class_9305 builder = new class_9304.class_9305(current);
        builder.method_57547(entry, newLvl);
        targetItem.method_57379(class_9334.field_49633, builder.method_57549());
        // The pitch rises with the new level: 0 gives 0.5, 51 gives 0.8 and 255 gives 2.0.
        playAnvilChime(0.5 + (newLvl / 255.0 * 1.5));
    }

    private void handleAttributeClick(int slot, int mouseButton, class_1713 action, class_1799 targetItem) {
        class_6880<class_1320> attr = null;
        // Slots 9 to 13 must stay paired with populateAttributesGrid. Any other slot returns
        // before the item is touched.
        if (slot == 9) attr = class_5134.field_23721;
        else if (slot == 10) attr = class_5134.field_23723;
        else if (slot == 11) attr = class_5134.field_23719;
        else if (slot == 12) attr = class_5134.field_23716;
        else if (slot == 13) attr = class_5134.field_23718;
        if (attr == null) return;

        class_9285 current = targetItem.method_58695(class_9334.field_49636, class_9285.field_49326);
        double val = 0.0;
        // Takes the first matching modifier's amount as the base, the same way the button label
        // does.
        for (class_9285.class_9287 entry : current.comp_2393()) {
            if (entry.comp_2395().equals(attr)) {
                val = entry.comp_2396().comp_2449();
                break;
            }
        }

        // Left adds 1 and right subtracts 1. With action field_7794, left adds 10 and right
        // subtracts the whole value, so the sum becomes 0.
        double change = mouseButton == 0 ? 1.0 : -1.0;
        if (action == class_1713.field_7794) {
            change = mouseButton == 0 ? 10.0 : -val;
        }

        // The result is never below 0. A value of 0.5 clicked right gives 0, not -0.5.
        double newVal = Math.max(0.0, val + change);
        class_9285.class_9286 builder = class_9285.method_57480();
        // Every modifier for this attribute is dropped and replaced by one with id
        // belvaren:modifier_<slot>. Several modifiers on one attribute therefore collapse into
        // a single one, and modifiers on other attributes are kept as they were.
        for (class_9285.class_9287 entry : current.comp_2393()) {
            if (!entry.comp_2395().equals(attr)) {
                builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
            }
        }
        // The new modifier uses operation field_6328 and slot group field_49217, whatever the
        // replaced modifiers used.
        builder.method_57487(attr, new class_1322(class_2960.method_60655("belvaren", "modifier_" + slot), newVal, class_1322.class_1323.field_6328), class_9274.field_49217);
        targetItem.method_57379(class_9334.field_49636, builder.method_57486());
        playAnvilChime(1.0);
    }

    private void handleNameLoreClick(int slot, int mouseButton, class_1713 action, class_1799 targetItem) {
        if (slot == 9) {
            // The names are built as text with formatting arrays, separate from the section-sign
            // codes in the button labels.
            targetItem.method_57379(class_9334.field_49631, class_2561.method_43470("God Tier Spear").method_27695(new class_124[]{class_124.field_1076, class_124.field_1056}));
        } else if (slot == 10) {
            targetItem.method_57379(class_9334.field_49631, class_2561.method_43470("Ultimate Blade").method_27695(new class_124[]{class_124.field_1061, class_124.field_1067}));
        } else if (slot == 11) {
            // Appends to the existing lore, or to field_49340 when there is none, so each click
            // adds one more copy of the line.
            class_9290 current = targetItem.method_58695(class_9334.field_49632, class_9290.field_49340);
            List<class_2561> list = new ArrayList<>(current.comp_2400());
            list.add(class_2561.method_43470("Created by a legendary creator").method_27692(class_124.field_1080));
            targetItem.method_57379(class_9334.field_49632, new class_9290(list));
        } else if (slot == 12) {
            // Removes the lore component entirely instead of writing an empty list.
            targetItem.method_57381(class_9334.field_49632);
        } else if (slot == 14) {
            class_10712 current = targetItem.method_58695(class_9334.field_56400, class_10712.field_56318);
            // Flips only the hide-all flag and passes comp_3601 through unchanged.
            targetItem.method_57379(class_9334.field_56400, new class_10712(!current.comp_3600(), current.comp_3601()));
        } else if (slot == 15) {
            class_10712 current = targetItem.method_58695(class_9334.field_56400, class_10712.field_56318);
            targetItem.method_57379(class_9334.field_56400, current.method_67215(class_9334.field_49636, current.method_67214(class_9334.field_49636)));
        } else if (slot >= 18 && slot <= 21) {
            class_1814[] rarities = new class_1814[]{class_1814.field_8906, class_1814.field_8907, class_1814.field_8903, class_1814.field_8904};
            // slot - 18 indexes the array, so slot 20 writes field_8903, the value the RARE button
            // is compared with.
            targetItem.method_57379(class_9334.field_50073, rarities[slot - 18]);
        } else if (slot == 23) {
            class_9280 cmd = targetItem.method_58694(class_9334.field_49637);
            int currentVal = cmd == null ? 0 : getCustomModelDataValue(cmd);
            // Left adds 1 and right subtracts 1. With action field_7794, left adds 100 and right
            // subtracts the whole value. The result is clamped at 0: a value of 5 with the reset
            // action gives 0, and a right click at 0 stays 0.
            int change = mouseButton == 0 ? 1 : -1;
            if (action == class_1713.field_7794) {
                change = mouseButton == 0 ? 100 : -currentVal;
            }
            int newVal = Math.max(0, currentVal + change);
            targetItem.method_57379(class_9334.field_49637, createCustomModelData(newVal));
        } else if (slot == 25) {
            // Cycles absent to true to false and back to absent, which matches the DEFAULT, ON,
            // OFF label order on slot 25.
            Boolean glint = targetItem.method_58694(class_9334.field_49641);
            if (glint == null) {
                targetItem.method_57379(class_9334.field_49641, true);
            } else if (glint) {
                targetItem.method_57379(class_9334.field_49641, false);
            } else {
                targetItem.method_57381(class_9334.field_49641);
            }
        }
        // Plays for any click on this page, including slots with no branch.
        playAnvilChime(1.2);
    }

    private void handleTrimDyeClick(int slot, int mouseButton, class_1713 action, class_1799 targetItem) {
        // Both registries are looked up on each click, whichever slot was clicked.
        class_2378<class_8056> patterns = player.method_73183().method_30349().method_30530(class_7924.field_42082);
        class_2378<class_8054> materials = player.method_73183().method_30349().method_30530(class_7924.field_42083);

        class_8053 currentTrim = targetItem.method_58694(class_9334.field_49607);
        class_6880<class_8056> patternEntry = null;
        class_6880<class_8054> materialEntry = null;
        // An existing trim supplies both halves, so one click replaces one half and keeps the
        // other.
        if (currentTrim != null) {
            patternEntry = currentTrim.comp_3180();
            materialEntry = currentTrim.comp_3179();
        } else if ((slot >= 9 && slot <= 12) || (slot >= 14 && slot <= 17)) {
            // An untrimmed item takes the other half from the first button of its row.
            patternEntry = patterns.method_10223(class_2960.method_60655("minecraft", "bolt")).orElse(null);
            materialEntry = materials.method_10223(class_2960.method_60655("minecraft", "copper")).orElse(null);
        }

        // Every id uses the minecraft namespace. An id missing from its registry gives null, and
        // then no trim is written.
        if (slot == 9) patternEntry = patterns.method_10223(class_2960.method_60655("minecraft", "bolt")).orElse(null);
        else if (slot == 10) patternEntry = patterns.method_10223(class_2960.method_60655("minecraft", "flow")).orElse(null);
        else if (slot == 11) patternEntry = patterns.method_10223(class_2960.method_60655("minecraft", "silence")).orElse(null);
        else if (slot == 12) patternEntry = patterns.method_10223(class_2960.method_60655("minecraft", "spire")).orElse(null);
        else if (slot == 14) materialEntry = materials.method_10223(class_2960.method_60655("minecraft", "copper")).orElse(null);
        else if (slot == 15) materialEntry = materials.method_10223(class_2960.method_60655("minecraft", "gold")).orElse(null);
        else if (slot == 16) materialEntry = materials.method_10223(class_2960.method_60655("minecraft", "netherite")).orElse(null);
        else if (slot == 17) materialEntry = materials.method_10223(class_2960.method_60655("minecraft", "redstone")).orElse(null);

        // A trim is written only when both a pattern and a material are known. A pattern or
        // material click changes its half of the trim, so other slots add no trim.
        if (patternEntry != null && materialEntry != null) {
            targetItem.method_57379(class_9334.field_49607, new class_8053(materialEntry, patternEntry));
        }

        // The colour is picked by slot - 20: slot 22 picks 0x0000FF. A dye click does not touch
        // the trim.
        int[] colors = new int[]{0xFF0000, 0x00FF00, 0x0000FF, 0x9933FF, 0x111111};
        if (slot >= 20 && slot <= 24) {
            targetItem.method_57379(class_9334.field_49644, new class_9282(colors[slot - 20]));
        }
        playAnvilChime(1.5);
    }

    private void handlePotionsClick(int slot, int mouseButton, class_1713 action, class_1799 targetItem) {
        if (slot == 14) {
            // Only button 0 maximizes. Any other button takes the right-click branch.
            if (mouseButton == 0) {
                // Left-click sets damage to 0, which is full durability. Right-click sets damage
                // to max minus 1, leaving 1 point: max 250 gives damage 249. An item with no
                // durability (max 0) keeps damage 0.
                targetItem.method_57379(class_9334.field_49629, 0);
            } else {
                targetItem.method_57379(class_9334.field_49629, Math.max(0, targetItem.method_7936() - 1));
            }
        } else if (slot == 16) {
            // Toggles presence: an unbreakable item loses the component, and any other item gets
            // it set to field_17274.
            if (targetItem.method_57826(class_9334.field_49630)) {
                targetItem.method_57381(class_9334.field_49630);
            } else {
                targetItem.method_57379(class_9334.field_49630, class_3902.field_17274);
            }
        } else if (slot >= 9 && slot <= 12) {
            class_2378<class_1842> potReg = player.method_73183().method_30349().method_30530(class_7924.field_41215);
            // slot - 9 picks the id, so slot 9 is harming and slot 12 is slowness. An id missing
            // from the registry leaves the item unchanged.
            String[] pots = new String[]{"harming", "wither", "poison", "slowness"};
            class_2960 potId = class_2960.method_60655("minecraft", pots[slot - 9]);
            java.util.Optional<class_6880.class_6883<class_1842>> potOpt = potReg.method_10223(potId);
            if (potOpt.isPresent()) {
                // The written component holds only the potion and empty optionals and lists, so
                // any earlier contents of field_49651 are replaced.
                targetItem.method_57379(class_9334.field_49651, new class_1844(java.util.Optional.of(potOpt.get()), java.util.Optional.empty(), new ArrayList<>(), java.util.Optional.empty()));
            }
        }
        playAnvilChime(1.0);
    }

    private void handlePresetsClick(int slot, int mouseButton, class_1713 action, class_1799 targetItem) {
        // Preset slots 0 to 4 come from grid slots 9 to 13. Any other grid slot returns without a
        // sound or message.
        int presetSlot = slot - 9;
        if (presetSlot < 0 || presetSlot >= 5) return;

        // Button 0 saves and any other button loads, so a right click on an empty slot just
        // returns.
        if (mouseButton == 0) {
            // Save to preset slot
            PresetManager.Preset p = new PresetManager.Preset();
            class_9304 enchants = targetItem.method_58695(class_9334.field_49633, class_9304.field_49385);
            for (class_6880<class_1887> entry : enchants.method_57534()) {
                // Enchantments are stored by full id string with their level, so loading can
                // resolve them again through the registry.
                p.enchantments.put(entry.method_40230().get().method_29177().toString(), enchants.method_57536(entry));
            }
            // Only the text from getString is kept. Loading rebuilds the name with method_43470
            // and applies no formatting array.
            if (targetItem.method_57826(class_9334.field_49631)) p.customName = targetItem.method_7964().getString();
            class_9290 lore = targetItem.method_58694(class_9334.field_49632);
            if (lore != null) {
                for (class_2561 t : lore.comp_2400()) {
                    p.lore.add(t.getString());
                }
            }
            // Rarity is stored by its enum name, and model data and glint only together with their
            // has-flags. This lets load tell an absent component from a stored 0 or false.
            p.unbreakable = targetItem.method_57826(class_9334.field_49630);
            p.rarity = targetItem.method_58695(class_9334.field_50073, class_1814.field_8906).name();
            class_9280 cmd = targetItem.method_58694(class_9334.field_49637);
            if (cmd != null) {
                p.customModelData = getCustomModelDataValue(cmd);
                p.hasModelData = true;
            }
            Boolean glint = targetItem.method_58694(class_9334.field_49641);
            if (glint != null) {
                p.glintOverride = glint;
                p.hasGlintOverride = true;
            }
            // Damage defaults to 0 when the item has no damage component.
            p.damage = targetItem.method_58695(class_9334.field_49629, 0);

            // Saving into an already configured slot passes the same player and slot to
            // savePreset. The chat message shows the slot as 1 to 5.
            PresetManager.savePreset(player.method_5667(), presetSlot, p);
            player.method_7353(class_2561.method_43469("belvaren.preset.saved", new Object[]{presetSlot + 1}), false);
        } else {
            // Load from preset slot
            PresetManager.Preset p = PresetManager.getPreset(player.method_5667(), presetSlot);
            if (p == null) return;

            class_2378<class_1887> registry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
            // The builder starts from field_49385, so loading replaces every enchantment on the
            // item. Saved ids that the registry no longer resolves are skipped.
            class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
            for (Map.Entry<String, Integer> entry : p.enchantments.entrySet()) {
                // method_60654 parses the full id string that the save step wrote with toString.
                class_2960 id = class_2960.method_60654(entry.getKey());
                java.util.Optional<class_6880.class_6883<class_1887>> e = registry.method_10223(id);
                e.ifPresent(reference -> builder.method_57547(reference, entry.getValue()));
            }
            targetItem.method_57379(class_9334.field_49633, builder.method_57549());

            // An empty saved name or lore list leaves the item's current name or lore in place.
            // Unbreakable, by contrast, is removed when the preset says false.
            if (!p.customName.isEmpty()) {
                targetItem.method_57379(class_9334.field_49631, class_2561.method_43470(p.customName));
            }
            if (!p.lore.isEmpty()) {
                List<class_2561> texts = new ArrayList<>();
                for (String s : p.lore) {
                    texts.add(class_2561.method_43470(s));
                }
                targetItem.method_57379(class_9334.field_49632, new class_9290(texts));
            }
            if (p.unbreakable) {
                targetItem.method_57379(class_9334.field_49630, class_3902.field_17274);
            } else {
                targetItem.method_57381(class_9334.field_49630);
            }
            // valueOf reads back the name() written at save time.
            targetItem.method_57379(class_9334.field_50073, class_1814.valueOf(p.rarity));
            // Model data and glint are written only when the preset recorded them. Otherwise the
            // item keeps its current values.
            if (p.hasModelData) {
                targetItem.method_57379(class_9334.field_49637, createCustomModelData(p.customModelData));
            }
            if (p.hasGlintOverride) {
                targetItem.method_57379(class_9334.field_49641, p.glintOverride);
            }
            // Damage is always written, so loading a preset saved from an undamaged item resets
            // damage to 0.
            targetItem.method_57379(class_9334.field_49629, p.damage);
            player.method_7353(class_2561.method_43469("belvaren.preset.loaded", new Object[]{presetSlot + 1}), false);
        }
    }

    /**
     * Rebuilds the enchantment set from empty. Every entry accepted by method_8192, or every entry
     * in universal mode, is set to its method_8183 level, and existing enchantments are dropped.
     */
    private void applyMaxVanillaEnchants(class_1799 targetItem) {
        class_2378<class_1887> registry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        for (class_5321<class_1887> key : registry.method_42021()) {
            Optional<class_6880.class_6883<class_1887>> entryOpt = registry.method_10223(key.method_29177());
            if (entryOpt.isPresent()) {
                class_6880<class_1887> entry = entryOpt.get();
                if (!universalMode && !entry.comp_349().method_8192(targetItem)) continue;
                builder.method_57547(entry, entry.comp_349().method_8183());
            }
        }
        targetItem.method_57379(class_9334.field_49633, builder.method_57549());
    }

    /**
     * Works like applyMaxVanillaEnchants but writes level 255 for every qualifying entry, the same
     * cap that the book clicks use.
     */
    private void applyGodTierEnchants(class_1799 targetItem) {
        class_2378<class_1887> registry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        for (class_5321<class_1887> key : registry.method_42021()) {
            Optional<class_6880.class_6883<class_1887>> entryOpt = registry.method_10223(key.method_29177());
            if (entryOpt.isPresent()) {
                class_6880<class_1887> entry = entryOpt.get();
                if (!universalMode && !entry.comp_349().method_8192(targetItem)) continue;
                builder.method_57547(entry, 255);
            }
        }
        targetItem.method_57379(class_9334.field_49633, builder.method_57549());
    }

    /**
     * Removes ten components and sets damage to 0. Rarity and the tooltip display component are
     * left as they are.
     */
    private void purgeItem(class_1799 targetItem) {
        targetItem.method_57381(class_9334.field_49633);
        targetItem.method_57381(class_9334.field_49636);
        targetItem.method_57381(class_9334.field_49631);
        targetItem.method_57381(class_9334.field_49632);
        targetItem.method_57381(class_9334.field_49630);
        targetItem.method_57381(class_9334.field_49607);
        targetItem.method_57381(class_9334.field_49644);
        targetItem.method_57381(class_9334.field_49651);
        targetItem.method_57381(class_9334.field_49637);
        targetItem.method_57381(class_9334.field_49641);
        targetItem.method_57379(class_9334.field_49629, 0);
    }

    /**
     * Looks the target up again instead of using the caller's stack, and returns when it is empty.
     */
    private void duplicateTargetItem() {
        class_1799 targetItem = getTargetItem();
        if (targetItem.method_7960()) return;
        // When method_7376 gives -1, nothing is inserted and no message is sent.
        int freeSlot = playerInventory.method_7376();
        if (freeSlot != -1) {
            playerInventory.method_5447(freeSlot, targetItem.method_7972());
            player.method_7353(class_2561.method_43471("belvaren.action.duplicate"), false);
        }
    }

    /**
     * Sound is played only for a class_3222 player, at the player's position, at volume 0.5 and
     * with the given pitch.
     */
    private void playAnvilChime(double pitch) {
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14559, class_3419.field_15248, 0.5f, (float) pitch);
        }
    }

    /**
     * Plays a fixed sound at volume 1.0 and pitch 1.0, then calls method_65096 with field_11215
     * one unit above the player's Y. Like the chime, it runs only for a class_3222 player.
     */
    private void playSuccessEffects() {
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14703, class_3419.field_15248, 1.0f, 1.0f);
            serverPlayer.method_51469().method_65096(class_2398.field_11215, player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    100, 0.5, 0.5, 0.5, 0.1);
        }
    }
}
