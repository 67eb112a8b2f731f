/*
 * Runs the editor end to end: play feeds one test's action strings in order to a new Main. The
 * checks then read back the server handler's target stack, the button names in the client's menu,
 * chat lines, the world's events and the drawn texts. The helpers flatten the stack's enchantment
 * and attribute components into maps and lists, so one assertion covers a whole state. In the
 * enchantment view, slots 0 to 7 filter, slot 8 names the target, slots 9 to 44 list the books and
 * slots 45 to 53 hold the bulk actions and tabs.
 */
package net.belvaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.belvaren.screen.BelvaRenScreen;
import net.belvaren.screen.BelvaRenScreenHandler;
import net.minecraft.class_10712;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8053;
import net.minecraft.class_9285;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in game, as a player would: key, clicks, typing. */
class BelvaRenTest {
    /**
     * Builds a new game on each call, so no test sees another test's changes.
     */
    private static Main play(String... actions) throws IOException {
        Main game = new Main();
        for (String action : actions) game.run(action);
        return game;
    }

    /**
     * Only valid once the key action has opened the editor, since it casts the server's open menu.
     */
    private static class_1799 item(Main game) {
        return ((BelvaRenScreenHandler) game.player.field_7512).getTargetItem();
    }

    /** A button's name as the client shows it. */
    private static String label(Main game, int slot) {
        // Reads the client's menu, so it checks what was synced; an empty name means an unused
        // button.
        return game.clientPlayer.field_7512.slots.get(slot).getStack().method_7964().getString();
    }

    private static List<String> books(Main game) {
        List<String> books = new ArrayList<>();
        // Keeps slot order and skips empty names, so the list matches the buttons shown.
        for (int slot = 9; slot < 45; slot++) {
            if (!label(game, slot).isEmpty()) books.add(label(game, slot));
        }
        return books;
    }

    private static Map<String, Integer> levels(class_1799 item) {
        Map<String, Integer> levels = new LinkedHashMap<>();
        // A stack without field_49633 reads as field_49385, which gives an empty map; the Map.of()
        // checks use this to prove removal. The keys drop the namespace.
        class_9304 enchantments = item.method_58695(class_9334.field_49633, class_9304.field_49385);
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            levels.put(entry.method_40230().get().method_29177().method_12832(), enchantments.method_57536(entry));
        }
        return levels;
    }

    private static List<Double> modifiers(class_1799 item) {
        // Amounts come in entry order; an absent component yields an empty list.
        return item.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393().stream().map(entry -> entry.comp_2396().comp_2449()).toList();
    }

    // J1
    @Test
    void keyOpensTheEditorOnTheHeldItem() throws IOException {
        // hold:1 makes the request carry hotbar index 1, so the editor targets the chestplate
        // there.
        Main game = play("hold:1", "key");
        assertEquals(1, ((BelvaRenScreenHandler) game.player.field_7512).activeSlotIndex);
        assertInstanceOf(BelvaRenScreen.class, game.client.field_1755);
        // Slot 8 names the target by its item id.
        assertEquals("diamond_chestplate", label(game, 8));
    }

    // J2
    @Test
    void inventoryAndHotbarClicksPickTheTarget() throws IOException {
        // The asserts map slot 83 to hotbar index 2 and slot 56 to inventory index 11.
        Main game = play("key", "left:83");
        assertEquals(2, ((BelvaRenScreenHandler) game.player.field_7512).activeSlotIndex);
        assertEquals("iron_pickaxe", label(game, 8));
        game.run("left:56");
        assertEquals(11, ((BelvaRenScreenHandler) game.player.field_7512).activeSlotIndex);
        // Index 11 is empty: the active index still moves, but slots 8 and 9 show placeholders.
        assertEquals("No Active Item Selected", label(game, 8));
        assertEquals("Select an Item to Edit", label(game, 9));
    }

    // J3
    @Test
    void searchListsOnlyMatchingEnchantments() throws IOException {
        // Sharpness is first raised to 255; SHARP then matches it regardless of case.
        Main game = play("key", "shift-left:9", "search:SHARP");
        assertEquals(List.of("Sharpness (Level 255)"), books(game));
    }

    @Test
    void enchantmentFiltersCombine() throws IOException {
        Main game = play("key", "left:1");
        assertEquals(List.of("Sharpness (Level 0)", "Smite (Level 0)"), books(game));
        // Slot 2 replaces slot 1's filter instead of adding to it.
        game.run("left:2");
        assertEquals(List.of("Fire aspect (Level 0)", "Unbreaking (Level 0)", "Vanishing curse (Level 0)"), books(game));
        // Slot 7 first hides curses, then shows only curses.
        game.run("left:7");
        assertEquals(List.of("Fire aspect (Level 0)", "Unbreaking (Level 0)"), books(game));
        game.run("left:7");
        assertEquals(List.of("Vanishing curse (Level 0)"), books(game));
        game.run("left:6");
        assertEquals(List.of("Binding curse (Level 0)", "Vanishing curse (Level 0)"), books(game));
        game.run("left:7");
        game.run("left:3");
        assertEquals(List.of("Protection (Level 0)"), books(game));
        game.run("left:0");
        // After slot 0, the query "fire a" finds Fire aspect, space and all.
        game.run("search:fire a");
        assertEquals(List.of("Fire aspect (Level 0)"), books(game));
        game.run("search:");
        class_2378<class_1887> registry = game.player.method_73183().method_30349().method_30530(class_7924.field_41265);
        // A copy of Smite registered after the editor opened is listed by slot 4, with its label
        // built from the path frost_edge.
        class_2378.method_10230(registry, class_2960.method_60655("othermod", "frost_edge"), registry.method_10223(class_2960.method_60654("smite")).get().comp_349());
        game.run("left:4");
        assertEquals(List.of("Frost edge (Level 0)"), books(game));
    }

    // J4
    @Test
    void bookClicksSetTheLevelWithARisingChime() throws IOException {
        Main game = play("key", "left:9");
        assertEquals(Map.of("sharpness", 1), levels(item(game)));
        game.run("shift-left:9");
        assertEquals(Map.of("sharpness", 255), levels(item(game)));
        // Each click records one event, so index 1 is the second click: level 255 chimes at pitch
        // 2.00, and index 3, the fall to nothing, chimes at 0.50.
        assertTrue(game.player.method_73183().events.get(1).endsWith("minecraft:block.anvil.use volume 0.50 pitch 2.00"));
        game.run("right:9");
        assertEquals(Map.of("sharpness", 254), levels(item(game)));
        game.run("shift-right:9");
        // Reaching level 0 removes the entry.
        assertEquals(Map.of(), levels(item(game)));
        assertTrue(game.player.method_73183().events.get(3).endsWith("pitch 0.50"));
    }

    @Test
    void levelsStayWithinZeroAnd255() throws IOException {
        // Lowering from nothing leaves the map empty, and a raise at 255 changes nothing.
        Main game = play("key", "right:9");
        assertEquals(Map.of(), levels(item(game)));
        game.run("shift-left:9");
        game.run("left:9");
        assertEquals(Map.of("sharpness", 255), levels(item(game)));
        // Raising Smite to 1 and lowering it again removes only Smite.
        game.run("left:10");
        game.run("right:10");
        assertEquals(Map.of("sharpness", 255), levels(item(game)));
    }

    // J5
    @Test
    void bulkButtonsEnchantAndPurge() throws IOException {
        // Slot 45 gives the five enchantments of categories 1 and 2 their usual maximum levels. It
        // then records a beacon sound and 100 particles one block above the player, at y 64 + 1 =
        // 65.0.
        Main game = play("key", "left:45");
        assertEquals(Map.of("sharpness", 5, "smite", 5, "fire_aspect", 2, "unbreaking", 3, "vanishing_curse", 1), levels(item(game)));
        assertEquals(List.of("sound minecraft:block.beacon.activate volume 1.00 pitch 1.00", "particles minecraft:enchant x100 at 8.5 65.0 -3.5"),
                game.player.method_73183().events);
        game.run("left:46");
        assertEquals(List.of(255, 255, 255, 255, 255), List.copyOf(levels(item(game)).values()));
        // Purging removes the enchantment component outright and leaves field_49629 at 0.
        game.run("left:47");
        assertFalse(item(game).method_57826(class_9334.field_49633));
        assertEquals(0, item(game).method_58694(class_9334.field_49629));
    }

    // J6
    @Test
    void attributeClicksKeepOneModifierPerAttribute() throws IOException {
        // Slot 10 adds 1.0; the clicks on slot 9 end at 10.0 in one entry, placed after slot 10's.
        Main game = play("key", "left:48", "left:10", "shift-left:9", "left:9", "right:9");
        List<class_9285.class_9287> entries = item(game).method_58694(class_9334.field_49636).comp_2393();
        assertEquals(2, entries.size());
        // The id carries the button slot, so repeated clicks on slot 9 reuse its entry.
        assertEquals(class_2960.method_60655("belvaren", "modifier_9"), entries.get(1).comp_2396().id());
        assertEquals(List.of(1.0, 10.0), modifiers(item(game)));
        assertEquals("Attack Damage Modifier: 10.00", label(game, 9));
        game.run("shift-right:9");
        // A modifier lowered past 0 stays as a 0.0 entry, while an enchantment at 0 is removed.
        game.run("right:9");
        assertEquals(List.of(1.0, 0.0), modifiers(item(game)));
    }

    // J7
    @Test
    void nameLoreAndLooksAreSetAsLabelled() throws IOException {
        Main game = play("key", "left:49", "left:9", "left:11", "left:11", "left:14", "left:20", "shift-left:23", "right:23", "left:25", "name:Blade");
        // item is read only once, yet it sees the later clicks, so the handler edits this stack in
        // place.
        class_1799 item = item(game);
        assertEquals("Blade", item.method_7964().getString());
        assertEquals(2, item.method_58694(class_9334.field_49632).comp_2400().size());
        assertTrue(item.method_58694(class_9334.field_56400).comp_3600());
        assertEquals(class_1814.field_8903, item.method_58694(class_9334.field_50073));
        assertEquals("Custom Model Data: 99", label(game, 23));
        assertEquals(true, item.method_58694(class_9334.field_49641));
        // Slot 12 clears the lore; the empty name that follows keeps Blade.
        game.run("left:12");
        game.run("name:");
        assertNull(item.method_58694(class_9334.field_49632));
        assertEquals("Blade", item.method_7964().getString());
    }

    @Test
    void toggleButtonsCycleTheirStates() throws IOException {
        Main game = play("key", "left:49", "left:15");
        class_10712 display = item(game).method_58694(class_9334.field_56400);
        // Slot 15 puts the component that modifiers reads into the hidden set; a second click
        // takes it out.
        assertFalse(display.method_67214(class_9334.field_49636));
        assertEquals("Hide Additional Stats: ON", label(game, 15));
        game.run("left:15");
        assertEquals("Hide Additional Stats: OFF", label(game, 15));
        assertTrue(item(game).method_58694(class_9334.field_56400).method_67214(class_9334.field_49636));
        // From DEFAULT, slot 25 cycles through ON, OFF and DEFAULT.
        game.run("left:25");
        game.run("left:25");
        assertEquals("Force Glow: OFF", label(game, 25));
        game.run("left:25");
        assertEquals("Force Glow: DEFAULT", label(game, 25));
        // Lowering Custom Model Data from 0 keeps it at 0.
        game.run("right:23");
        assertEquals("Custom Model Data: 0", label(game, 23));
    }

    // J8
    @Test
    void trimAndDyeButtonsWriteTheirHalf() throws IOException {
        // Dyeing with slot 20 creates no trim; each trim button writes only its own half, so slot
        // 16 keeps flow.
        Main game = play("hold:1", "key", "left:50", "left:20");
        assertNull(item(game).method_58694(class_9334.field_49607));
        assertEquals(0xFF0000, item(game).method_58694(class_9334.field_49644).rgb());
        game.run("left:10");
        assertEquals("minecraft:copper minecraft:flow", trim(game));
        game.run("left:16");
        assertEquals("minecraft:netherite minecraft:flow", trim(game));
        game.run("left:47");
        // After slot 47 purges, slot 17 keeps nothing of the earlier trim.
        game.run("left:17");
        assertEquals("minecraft:redstone minecraft:bolt", trim(game));
    }

    /** The trim's material and pattern. */
    private static String trim(Main game) {
        // Throws NullPointerException when the item has no trim.
        class_8053 trim = item(game).method_58694(class_9334.field_49607);
        return trim.comp_3179() + " " + trim.comp_3180();
    }

    // J9
    @Test
    void potionAndDurabilityButtons() throws IOException {
        Main game = play("key", "left:51", "left:9", "right:14", "left:16");
        class_1799 item = item(game);
        assertEquals("minecraft:harming", item.method_58694(class_9334.field_49651).potion().get().toString());
        // Right on slot 14 leaves 1561 - 1560 = 1 use, as the label shows.
        assertEquals(1560, item.method_58694(class_9334.field_49629));
        assertEquals("Durability: 1 / 1561", label(game, 14));
        assertTrue(item.method_57826(class_9334.field_49630));
        // Left on slot 14 restores damage to 0, and a second click on slot 16 removes field_49630.
        game.run("left:14");
        game.run("left:16");
        assertEquals(0, item.method_58694(class_9334.field_49629));
        assertFalse(item.method_57826(class_9334.field_49630));
        // A book has no durability, so breaking it leaves the damage at 0.
        game.player.method_31548().method_5447(4, new class_1799(class_1802.field_8529));
        for (String action : List.of("hold:4", "key", "left:51", "right:14")) game.run(action);
        assertEquals(0, item(game).method_58694(class_9334.field_49629));
    }

    // J10
    @Test
    void presetsSaveAndLoad() throws IOException {
        // Left on preset slot 9 saves, slot 47 purges, and right on slot 9 loads the preset back.
        Main game = play("key", "left:45", "left:49", "left:10", "left:21", "left:52", "left:9", "left:47", "right:9");
        class_1799 item = item(game);
        assertEquals(Map.of("sharpness", 5, "smite", 5, "fire_aspect", 2, "unbreaking", 3, "vanishing_curse", 1), levels(item));
        assertEquals("Ultimate Blade", item.method_7964().getString());
        assertEquals(class_1814.field_8904, item.method_58694(class_9334.field_50073));
        assertEquals(List.of("Saved the item to preset 1", "Loaded preset 1 onto the item"), game.player.chat);
        // Slot 9's label now marks preset 1 as saved.
        assertEquals("Preset Slot 1 (Configured)", label(game, 9));
    }

    @Test
    void presetLoadsKeepWhatTheyDidNotRecord() throws IOException {
        // Loading from slot 10, which was never saved, adds no chat line.
        Main game = play("key", "left:52", "left:9", "left:49", "left:23", "left:52", "right:10");
        assertEquals(List.of("Saved the item to preset 1"), game.player.chat);
        // Preset 1 was saved before Custom Model Data became 1, and loading it keeps that 1.
        game.run("right:9");
        game.run("left:49");
        assertEquals("Custom Model Data: 1", label(game, 23));
        assertEquals(List.of("Saved the item to preset 1", "Loaded preset 1 onto the item"), game.player.chat);
    }

    // J11
    @Test
    void duplicateCopiesIntoTheFirstFreeSlot() throws IOException {
        // The copy lands in main slot 4; it is equal by toString but a separate stack.
        Main game = play("key", "left:53");
        class_1799 copy = game.player.method_31548().method_67533().get(4);
        assertEquals(item(game).toString(), copy.toString());
        assertNotSame(item(game), copy);
        assertEquals(List.of("Duplicated the item into your inventory"), game.player.chat);
        // With slots 5 to 35 filled as well, a second duplicate finds no free slot and posts no
        // chat line.
        for (int slot = 5; slot < 36; slot++) game.player.method_31548().method_5447(slot, new class_1799(class_1802.field_8279));
        game.run("left:53");
        assertEquals(1, game.player.chat.size());
        assertEquals(List.of(), game.player.method_31548().method_67533().stream().filter(class_1799::method_7960).toList());
    }

    // J12
    @Test
    void screenDrawsItsTitlesAndTheNameFieldOnlyInNameLore() throws IOException {
        Main game = play("key");
        assertTrue(game.frame.texts.containsAll(List.of("BelvaRen", "GOD MATRIX", "Inventory", "Search...")));
        assertFalse(game.frame.texts.contains("Enter Custom Name:"));
        game.run("left:49");
        assertTrue(game.frame.texts.containsAll(List.of("NAME & LORE STYLE", "Enter Custom Name:", "Set Custom Name...")));
        // Retargeting to the empty slot 56 also drops the name field.
        game.run("left:56");
        assertFalse(game.frame.texts.contains("Enter Custom Name:"));
        assertFalse(game.frame.texts.contains("Set Custom Name..."));
    }

    // J13
    @Test
    void aPlayerWhoIsNotACreativeOperatorChangesNothing() throws IOException {
        // Switching to survival after the editor opens turns the later edits into no-ops: the
        // sword gets no components and no events are recorded.
        Main game = play("key", "left:49", "survival", "left:45", "left:9", "name:Blade");
        assertEquals("minecraft:diamond_sword {}", item(game).toString());
        assertEquals(List.of(), game.player.method_73183().events);
    }
}
