/*
 * Loads a JSON message table at startup, records an entity the interacting player owns as the
 * current selection through a use-entity callback, and registers commands that transfer or release
 * that selection or reload the table. The selectedPet field links the callback to the commands: a
 * selection must exist before petgive or petfree acts, and a successful give or release clears it.
 * The selection is a single field on the initializer, so all players share it and the latest
 * selection replaces any earlier one. Each player-facing string is looked up by key in the config,
 * has its placeholders substituted, then is turned into colored text by formatTextWithColor.
 */
package com.evvario;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_12087;
import net.minecraft.class_12094;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1451;
import net.minecraft.class_1453;
import net.minecraft.class_1493;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PetSystem implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("PetSystem");
    /**
     * Holds a class_1451, class_1493 or class_1453 instance, or null, and is read and cleared by
     * both petgive and petfree.
     */
    private Object selectedPet;
    /**
     * Parsed message table; null until a read succeeds, and a failed reload leaves the previous
     * table in place.
     */
    private JsonObject config;

    @Override
    public void onInitialize() {
        // Runs before the callbacks are registered, so the first message lookup already sees the
        // file's values.
        loadConfig();
        LOGGER.info("PetSystem by exampledev");

        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated, registrationEnvironment) -> registerPetCommand(dispatcher));

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only interactions with hand class_1268.field_5808 while player.method_5715() is
            // true, on one of the three supported entity types, are handled; anything else returns
            // field_5811.
            if (hand == class_1268.field_5808 && player.method_5715() && (entity instanceof class_1451 || entity instanceof class_1493 || entity instanceof class_1453)) {
                // Re-clicking the entity already selected, or one the player doesn't own
                // (class_1493 and class_1453 also need method_6181 true), returns field_5814
                // without changing the selection.
                if (selectedPet != entity && ((entity instanceof class_1451 && ((class_1451) entity).method_6171(player)) || (entity instanceof class_1493 && ((class_1493) entity).method_6181() && ((class_1493) entity).method_6171(player)) || (entity instanceof class_1453 && ((class_1453) entity).method_6181() && ((class_1453) entity).method_6171(player)))) {
                    selectedPet = entity;
                    String petName = entity.method_5477().getString();
                    // The entity's method_5477 string fills %petnameortype% in the pet_selected
                    // message.
                    player.method_7353(class_2561.method_54155(formatTextWithColor(getConfigMessage("pet_selected", "%petnameortype%", petName))), false);
                    return class_1269.field_5812;
                }
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
    }

    private class_5250 formatTextWithColor(String text) {
        class_5250 mutableText = (class_5250) class_2561.method_30163("");
        // The lookahead keeps each #RRGGBB marker at the start of its own part, e.g.
        // "#FF0000PetSystem #FFFFFFConfig" splits into "#FF0000PetSystem " and "#FFFFFFConfig".
        String[] parts = text.split("(?=#[0-9a-fA-F]{6})"); // split the text into parts
        for (String part : parts) {
            // Text before the first marker has no leading '#' and is appended without a color.
            if (part.startsWith("#")) {
                String hexColor = part.substring(0, 7);
                String content = part.substring(7);
                // The six hex digits become the RGB integer, e.g. FF0000 parses to 16711680, and
                // that color applies only to this part's content.
                mutableText = mutableText.method_10852(class_2561.method_43470(content).method_27694(style -> style.method_27703(class_5251.method_27717(Integer.parseInt(hexColor.substring(1), 16)))));
            } else {
                mutableText = mutableText.method_10852(class_2561.method_43470(part));
            }
        }
        return mutableText;
    }

    private void loadConfig() {
        // Relative path, so it resolves against the process's working directory.
        Path configDir = Paths.get("config/PetSystem");
        Path configFile = configDir.resolve("petsystem_config.json");
        // The bundled default is copied only when no file exists, so an existing file is never
        // overwritten.
        if (!Files.exists(configFile)) {
            try {
                Files.createDirectories(configDir);
                Files.copy(Objects.requireNonNull(this.getClass().getResourceAsStream("/petsystem_config.json")), configFile);
            } catch (Exception e) {
                // A failed copy is only printed; the read below then fails too and config keeps
                // its earlier value.
                e.printStackTrace();
            }
        }
        Gson gson = new Gson();
        try (Reader reader = Files.newBufferedReader(configFile)) {
            config = gson.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replacements come as placeholder/value pairs, e.g. ("%petnameortype%", "Rex") turns
     * "Selected %petnameortype%" into "Selected Rex"; a missing table or key returns the key
     * itself, so the message still shows something readable.
     */
    private String getConfigMessage(String key, String... replacements) {
        String message = config != null && config.has(key) ? config.get(key).getAsString() : key;
        for (int i = 0; i < replacements.length; i += 2) {
            message = message.replace(replacements[i], replacements[i + 1]);
        }
        return message;
    }

    private void registerPetCommand(CommandDispatcher<class_2168> dispatcher) {
        // Both /pet and its config child demand the permission built from
        // class_12094.method_75027(2); /petgive and /petfree carry no requirement.
        dispatcher.register(class_2170.method_9247("pet")
            .requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
            .then(class_2170.method_9247("config")
                .requires(source -> source.method_75037().hasPermission(new class_12087.class_12089(class_12094.method_75027(2))))
                .executes(this::executeReloadConfig)));

        dispatcher.register(class_2170.method_9247("petgive")
            .then(class_2170.method_9244("playername", class_2186.method_9305())
                .executes(context -> {
                    // Resolves the playername argument to a single class_3222 target.
                    class_3222 player = class_2186.method_9315(context, "playername");
                    return executeGive(context, player);
                }))
        );

        dispatcher.register(class_2170.method_9247("petfree")
            .executes(this::executeRelease)
        );
    }

    private int executeGive(CommandContext<class_2168> context, class_3222 newOwner) {
        class_2168 sender = context.getSource();
        // The sender as a class_3222; the requireNonNull calls below throw if this is null.
        class_3222 currentOwner = sender.method_44023();
        // A transfer needs a selection the sender owns (class_1493 and class_1453 also need
        // method_6181 true) and a receiver whose method_5667 differs from the sender's.
        if (selectedPet!= null &&
            ((selectedPet instanceof class_1451 && ((class_1451) selectedPet).method_6171(currentOwner)) ||
            (selectedPet instanceof class_1493 && ((class_1493) selectedPet).method_6181() && ((class_1493) selectedPet).method_6171(Objects.requireNonNull(currentOwner))) ||
            (selectedPet instanceof class_1453 && ((class_1453) selectedPet).method_6181() && ((class_1453) selectedPet).method_6171(Objects.requireNonNull(currentOwner))) ) &&
            !newOwner.method_5667().equals(Objects.requireNonNull(currentOwner).method_5667())) {
            if (selectedPet instanceof class_1451) {
                ((class_1451) selectedPet).method_6174(newOwner);
                // Both sides are told: the sender through feedback naming the receiver, the
                // receiver through a direct message naming the giver.
                sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("gave_your_pet", "%receivername%", newOwner.method_5477().getString(), "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                newOwner.method_7353(class_2561.method_54155(formatTextWithColor(getConfigMessage("been_a_given_pet_to_you", "%givername%", currentOwner.method_5477().getString(), "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                selectedPet = null;
            } else if (selectedPet instanceof class_1493) {
                ((class_1493) selectedPet).method_6174(newOwner);
                sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("gave_your_pet", "%receivername%", newOwner.method_5477().getString(), "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                newOwner.method_7353(class_2561.method_54155(formatTextWithColor(getConfigMessage("been_a_given_pet_to_you", "%givername%", currentOwner.method_5477().getString(), "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                selectedPet = null;
            } else if (selectedPet instanceof class_1453) {
                // A class_1453 is transferred only when method_24345 is true; otherwise only
                // parrot_must_be_sitting is sent.
                if (((class_1453) selectedPet).method_24345()) {
                    ((class_1453) selectedPet).method_6174(newOwner);
                    sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("gave_your_pet", "%receivername%", newOwner.method_5477().getString(), "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                    newOwner.method_7353(class_2561.method_54155(formatTextWithColor(getConfigMessage("been_a_given_pet_to_you", "%givername%", currentOwner.method_5477().getString(), "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                } else {
                    sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("parrot_must_be_sitting"))), false);
                }
                // Cleared either way, so after a refused attempt the entity must be selected
                // again.
                selectedPet = null;
            }
            // Returns 0 even after a successful transfer.
            return 0;
        }
        // No selection, or one the sender doesn't own, gives no_pet_selected. A selected pet
        // owned by the sender gives cant_give_pet_to_yourself.
        if (selectedPet == null || !((class_1321) selectedPet).method_6171(currentOwner)) {
            sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("no_pet_selected"))), false);
        } else {
            // An owned class_1493 or class_1453 that failed the method_6181 check also reaches
            // this message.
            sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("cant_give_pet_to_yourself"))), false);
        }
        return 0;
    }

    private int executeReloadConfig(CommandContext<class_2168> context) {
        class_2168 sender = context.getSource();
        // Rereads the file; a read error is only printed and the previous table stays active.
        loadConfig();
        // Fixed text rather than a config key; formatTextWithColor gives "PetSystem " hex color
        // FF0000 and the rest FFFFFF.
        sender.method_45068(class_2561.method_54155(formatTextWithColor("#FF0000PetSystem #FFFFFFConfig successfully reloaded.")));
        return 1;
    }

    private int executeRelease(CommandContext<class_2168> context) {
        class_2168 sender = context.getSource();
        class_3222 currentOwner = sender.method_44023();
        // Ownership is checked through class_1321.method_6171 for all three types, without the
        // method_6181 test used when giving.
        if (selectedPet != null && ((class_1321) selectedPet).method_6171(currentOwner)) {
            // class_1451 and class_1493 get the same five calls in this order: method_6174(null),
            // method_24346(false), method_5665(null), method_6173(false, true), method_5971.
            if (selectedPet instanceof class_1451) {
                ((class_1451) selectedPet).method_6174((class_1309) null);
                ((class_1451) selectedPet).method_24346(false);
                ((class_1451) selectedPet).method_5665(null);
                ((class_1451) selectedPet).method_6173(false, true);
                ((class_1451) selectedPet).method_5971();
                sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("pet_released", "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                selectedPet = null;
            } else if (selectedPet instanceof class_1493) {
                ((class_1493) selectedPet).method_6174((class_1309) null);
                ((class_1493) selectedPet).method_24346(false);
                ((class_1493) selectedPet).method_5665(null);
                ((class_1493) selectedPet).method_6173(false, true);
                ((class_1493) selectedPet).method_5971();
                sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("pet_released", "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                selectedPet = null;
            } else if (selectedPet instanceof class_1453) {
                // A class_1453 additionally needs method_24345 true and gets method_6179(false)
                // before the same five calls.
                if (((class_1453) selectedPet).method_24345()) {
                    ((class_1453) selectedPet).method_6179(false);
                    ((class_1453) selectedPet).method_6174((class_1309) null);
                    ((class_1453) selectedPet).method_24346(false);
                    ((class_1453) selectedPet).method_5665(null);
                    ((class_1453) selectedPet).method_6173(false, true);
                    ((class_1453) selectedPet).method_5971();
                    sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("pet_released", "%petnameortype%", ((class_1321) selectedPet).method_5477().getString()))), false);
                    selectedPet = null;
                } else {
                    sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("parrot_must_be_sitting"))), false);
                    // The selection is dropped even when the release is refused.
                    selectedPet = null;
                }
            }
            // Returns 1 whenever an owned selection existed, including the refused class_1453
            // case; only the no_pet_selected path returns 0.
            return 1;
        } else {
            sender.method_9226(() -> class_2561.method_54155(formatTextWithColor(getConfigMessage("no_pet_selected"))), false);
            return 0;
        }
    }
}
