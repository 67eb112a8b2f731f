// Stand-in for Minecraft's DataComponentTypes (class_9334): the components the mod edits.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_9290> field_49632 = new class_9331<>("lore");
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
    /**
     * Each key here is a plain object that holds only its id string, without the codec and
     * registry entry that Minecraft's component types carry.
     */
    public static final class_9331<class_9280> field_49637 = new class_9331<>("custom_model_data");
    public static final class_9331<Boolean> field_49641 = new class_9331<>("enchantment_glint_override");
    public static final class_9331<class_8053> field_49607 = new class_9331<>("trim");
    public static final class_9331<class_9282> field_49644 = new class_9331<>("dyed_color");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    public static final class_9331<Integer> field_49629 = new class_9331<>("damage");
    public static final class_9331<class_3902> field_49630 = new class_9331<>("unbreakable");
    public static final class_9331<class_1814> field_50073 = new class_9331<>("rarity");
    public static final class_9331<class_10712> field_56400 = new class_9331<>("tooltip_display");
}
