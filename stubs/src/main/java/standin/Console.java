// Stand-in for the game's part: a world, players and pets driven by console lines, and command dispatch.
package standin;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1321;
import net.minecraft.class_1451;
import net.minecraft.class_1453;
import net.minecraft.class_1493;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5819;

public class Console {
    private static final Map<String, class_2248> BLOCKS = Map.of("air", class_3218.AIR, "cobblestone", class_2246.field_10445, "moss_block", class_2246.field_28681);
    private static final class_3218 world = new class_3218();
    private static final Map<String, class_1321> pets = new HashMap<>();
    private static final Map<String, class_3222> players = class_3222.online;

    public static void run() throws Exception {
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
        class_5819 random = new class_5819();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "join" -> players.put(words[1], new class_3222(words[1]));
                    case "op" -> find(players, words[1]).level = 4;
                    case "tame" -> tame(words);
                    case "sit" -> find(pets, words[1]).method_24346(!find(pets, words[1]).method_24345());
                    case "sneak" -> find(players, words[1]).sneaking = !find(players, words[1]).sneaking;
                    // The first listener's result that is not PASS wins, else PASS.
                    case "use" -> System.out.println(UseEntityCallback.EVENT.listeners.stream().map(listener -> listener.interact(find(players, words[1]), world,
                        class_1268.field_5808, find(pets, words[2]), null)).filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811));
                    case "fill" -> fill(pos(words, 1), pos(words, 4), find(BLOCKS, words[7]));
                    case "bonemeal" -> {
                        class_2680 state = world.method_8320(pos(words, 1));
                        // Grows whenever the block is moss; Minecraft's bone meal first asks
                        // whether the block can grow.
                        if (state.method_27852(class_2246.field_28681)) {
                            class_2246.field_28681.method_9652(world, random, pos(words, 1), state);
                        }
                    }
                    // Counts only stored states, so positions never set, which read as air, are
                    // not counted.
                    case "count" -> System.out.println(world.blocks.values().stream().filter(state -> state.method_27852(find(BLOCKS, words[1]))).count());
                    default -> {
                        int slash = line.indexOf('/');
                        class_3222 player = slash > 0 ? find(players, line.substring(0, slash).trim()) : null;
                        // Lines with nothing before the slash run as the console at level 4, as
                        // Minecraft's server console does.
                        dispatcher.execute(line.substring(slash + 1), new class_2168(player, player != null ? player.level : 4));
                    }
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    /** Prints "[NAME] text", each part in its colour. */
    public static void show(String name, class_2561 message) {
        System.out.println("[" + name + "] " + ansi((class_5250) message));
    }

    private static String ansi(class_5250 text) {
        int rgb = text.style.color() != null ? text.style.color().rgb() : -1;
        String out = rgb < 0 ? text.content : String.format("\033[38;2;%d;%d;%dm%s\033[0m", rgb >> 16, rgb >> 8 & 255, rgb & 255, text.content);
        for (class_2561 sibling : text.siblings) {
            out += ansi((class_5250) sibling);
        }
        return out;
    }

    private static void tame(String[] words) {
        class_1321 pet = switch (words[2]) {
            case "cat" -> new class_1451();
            case "wolf" -> new class_1493();
            case "parrot" -> new class_1453();
            default -> throw new IllegalArgumentException("Unknown pet kind: " + words[2]);
        };
        pet.method_6174(find(players, words[1]));
        pet.method_6173(true, false);
        pet.method_5665(class_2561.method_43470(words[3]));
        pets.put(words[3], pet);
    }

    private static void fill(class_2338 from, class_2338 to, class_2248 block) {
        for (int x = from.x; x <= to.x; x++) {
            for (int y = from.y; y <= to.y; y++) {
                for (int z = from.z; z <= to.z; z++) {
                    world.method_8501(new class_2338(x, y, z), block.method_9564());
                }
            }
        }
    }

    private static class_2338 pos(String[] words, int first) {
        return new class_2338(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    /** The player, pet or block of that name, else an error. */
    private static <T> T find(Map<String, T> named, String name) {
        return Objects.requireNonNull(named.get(name), () -> "Unknown name: " + name);
    }
}
