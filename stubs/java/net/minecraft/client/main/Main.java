// Stand-in for the game's start: loads the mod as the game does, makes the world and a creative operator, then plays the player's part.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_5455;
import net.minecraft.class_746;

/**
 * Actions: hold:N, key, left:S, right:S, shift-left:S, shift-right:S, search:TEXT, name:TEXT, grid, survival,
 * screen:FILE. After each one it prints the target item and the chat lines, sounds and particles it caused.
 */
public class Main {
    /** GLFW's code of the B key. */
    static final int KEY_B = 66;

    static {
        try {
            JsonObject mod = read("/fabric.mod.json");
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // In the game Fabric Loader, not Main, creates the entrypoints; here Main builds each
            // named class through its no-argument constructor.
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(entrypoint)).onInitialize();
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entrypoint)).onInitializeClient();
            read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                    .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final class_3222 player;
    public final class_746 clientPlayer;
    public final class_310 client;
    /** The frame rendered after the last action. */
    public class_332 frame;

    public Main() {
        class_5455 registries = new class_5455();
        UUID uuid = UUID.randomUUID();
        player = new class_3222(new class_3218(registries), uuid);
        clientPlayer = new class_746(new class_1937(registries), uuid);
        for (class_1657 each : List.of(player, clientPlayer)) {
            each.method_31548().method_5447(0, new class_1799(class_1802.field_8802));
            each.method_31548().method_5447(1, new class_1799(class_1802.field_8058));
            each.method_31548().method_5447(2, new class_1799(class_1802.field_8403));
            each.method_31548().method_5447(3, new class_1799(class_1802.field_8255));
        }
        client = new class_310(clientPlayer, player);
    }

    public void run(String action) throws IOException {
        String name = action.split(":", 2)[0];
        String argument = action.substring(name.length() + (action.contains(":") ? 1 : 0));
        switch (name) {
            case "hold" -> player.method_31548().selected = clientPlayer.method_31548().selected = Integer.parseInt(argument);
            case "key" -> {
                class_304.press(KEY_B);
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            }
            case "left" -> click(Integer.parseInt(argument), 0, class_1713.field_7790);
            case "right" -> click(Integer.parseInt(argument), 1, class_1713.field_7790);
            case "shift-left" -> click(Integer.parseInt(argument), 0, class_1713.field_7794);
            case "shift-right" -> click(Integer.parseInt(argument), 1, class_1713.field_7794);
            case "search" -> type(0, argument);
            case "name" -> type(1, argument);
            case "grid" -> {
                for (int slot = 0; slot < 54; slot++) {
                    System.out.println("  " + slot + ": " + clientPlayer.field_7512.slots.get(slot).getStack().method_7964().getString());
                }
            }
            case "survival" -> player.creative = clientPlayer.creative = false;
            case "screen" -> ImageIO.write(frame.image, "png", new File(argument));
            default -> throw new IllegalArgumentException("Unknown action: " + action);
        }
        // The server's menu reaches the client, and a frame is rendered.
        if (player.field_7512 != null) {
            // In the game, menu contents reach the client in network packets, not by copying
            // stacks straight across.
            for (int slot = 0; slot < player.field_7512.slots.size(); slot++) {
                clientPlayer.field_7512.slots.get(slot).setStack(player.field_7512.slots.get(slot).getStack().method_7972());
            }
        }
        if (client.field_1755 != null) {
            frame = new class_332();
            client.field_1755.method_25394(frame, 0, 0, 0.0F);
        }
    }

    /** The client's handler predicts the click, then the server's handles it while the player may use it. */
    void click(int slot, int button, class_1713 action) {
        clientPlayer.field_7512.method_7593(slot, button, action, clientPlayer);
        class_1703 menu = player.field_7512;
        if (menu.method_7597(player)) menu.method_7593(slot, button, action, player);
    }

    /** Typing goes into the screen's n-th text field, if it is visible. */
    void type(int field, String text) {
        class_342 textField = (class_342) client.field_1755.children.stream().filter(child -> child instanceof class_342).toList().get(field);
        if (textField.method_1885()) textField.method_1852(text);
    }

    /** What the open menu previews in slot 8, or the held item. */
    public class_1799 target() {
        return player.field_7512 != null ? player.field_7512.slots.get(8).getStack() : player.method_6118(class_1304.field_6173);
    }

    /**
     * Each argument is an action here, unlike Minecraft's Main, which parses launcher options and
     * starts the client.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        for (String action : args) {
            System.out.println("> " + action);
            game.run(action);
            System.out.println("  target: " + game.target());
            game.player.chat.forEach(line -> System.out.println("  chat: " + line));
            game.player.method_73183().events.forEach(event -> System.out.println("  " + event));
            game.player.chat.clear();
            game.player.method_73183().events.clear();
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }
}
