/*
 * Runs the pet commands end to end: each test feeds scripted console lines to one Launcher.main
 * call through swapped standard streams and compares the printed answers. plain deletes the config
 * first, so the bundled config is copied again, and it strips colour codes and INFO log lines. The
 * tests share that config file and the host's static player and pet maps.
 */
package com.evvario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class PetSystemTest {
    static final Path CONFIG = Path.of("config/PetSystem/petsystem_config.json");
    /**
     * Both players start out sneaking, since sneak toggles; Al owns the cat Tom and the parrot
     * Pol.
     */
    static final String SETUP = "join Al\njoin Bo\nsneak Al\nsneak Bo\ntame Al cat Tom\ntame Al parrot Pol\n";

    /** Starts the host as README does with these console lines; returns what it printed. */
    static String run(InputStream lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(lines);
        System.setOut(new PrintStream(printed, true));
        // This comes after setOut, so stderr writes into the same capture buffer.
        System.setErr(System.out);
        Launcher.main(new String[0]);
        System.setOut(out);
        return printed.toString();
    }

    static InputStream input(String lines) {
        return new ByteArrayInputStream(lines.getBytes());
    }

    /** From a first start: the console's answers to these lines, without colours and log. */
    static String plain(String lines) throws Exception {
        Files.deleteIfExists(CONFIG);
        return run(input(lines)).replaceAll("\033\\[[0-9;]*m|.* INFO .*\n", "");
    }

    @Test
    void firstStartCopiesBundledConfigAndLaterStartsKeepIt() throws Exception {
        assertEquals("", plain(""));
        assertTrue(Files.exists(CONFIG));
        // With no message keys in the config, the later /petfree reply is the raw key.
        Files.writeString(CONFIG, "{}");
        assertTrue(run(input("join Al\nAl /petfree")).matches("(?s).*INFO PetSystem - PetSystem by exampledev\n.*\\[Al] no_pet_selected\n"));
        // The file is unchanged, so later starts keep an existing config.
        assertEquals("{}", Files.readString(CONFIG));
    }

    @Test
    void sneakingOwnerSelectsOwnCatWolfOrParrot() throws Exception {
        // Using the already selected Tom again gives FAIL; Bo fails on Al's pets, then gets PASS
        // once sneak toggles him off.
        assertEquals("[Al] Selected Tom\nSUCCESS\nFAIL\n[Al] Selected Rex\nSUCCESS\n[Al] Selected Pol\nSUCCESS\nFAIL\nFAIL\nPASS\n",
            plain(SETUP + "tame Al wolf Rex\nuse Al Tom\nuse Al Tom\nuse Al Rex\nuse Al Pol\nuse Bo Tom\nuse Bo Rex\nsneak Bo\nuse Bo Pol"));
    }

    @Test
    void petConfigReloadsForOperatorsAndConsole() throws Exception {
        InputStream afterEdit = new InputStream() {
            InputStream rest;

            @Override
            public int read() throws IOException {
                if (rest == null) {
                    // The file is written at the first read from this stream, which
                    // SequenceInputStream makes only after the first three lines are used up.
                    Files.writeString(CONFIG, "{\"no_pet_selected\": \"A#00ff00B\"}");
                    rest = input("Al /pet config\nAl /petfree\n/pet config");
                }
                return rest.read();
            }
        };
        String reloaded = "\033[38;2;255;0;0mPetSystem \033[0m\033[38;2;255;255;255mConfig successfully reloaded.\033[0m\n";
        // A#00ff00B gives a plain A and then B in 38;2;0;255;0; a line with nothing before the
        // slash runs as [Server].
        assertEquals("Error: Unknown or incomplete command\n[Al] " + reloaded + "[Al] A\033[38;2;0;255;0mB\033[0m\n[Server] " + reloaded,
            run(new SequenceInputStream(input("join Al\nAl /pet config\nop Al\n"), afterEdit)).replaceAll(".* INFO .*\n", ""));
    }

    @Test
    void petGiveHandsSelectedPetToAnotherPlayer() throws Exception {
        // After the parrot refusal the selection is gone, as the second No pet selected shows.
        assertEquals("[Al] No pet selected\n[Al] Selected Tom\nSUCCESS\n[Al] You can't give a pet to yourself\nError: No player was found\n"
                + "[Al] Gave Tom to Bo\n[Bo] Al gave you Tom\n[Bo] Selected Tom\nSUCCESS\nFAIL\n[Al] Selected Pol\nSUCCESS\n"
                + "[Al] The parrot must sit\n[Al] No pet selected\n",
            plain(SETUP + "Al /petgive Bo\nuse Al Tom\nAl /petgive Al\nAl /petgive Cy\nAl /petgive Bo\nuse Bo Tom\nuse Al Tom\nuse Al Pol\n"
                + "Al /petgive Bo\nAl /petgive Bo"));
    }

    @Test
    void petFreeReleasesSelectedPet() throws Exception {
        // The refused /petfree also drops the selection, and the release message names the pet by
        // its kind, Parrot.
        assertEquals("[Al] No pet selected\n[Al] Selected Pol\nSUCCESS\n[Al] The parrot must sit\n[Al] Selected Pol\nSUCCESS\n[Al] Released Parrot\nFAIL\n",
            plain(SETUP + "Al /petfree\nuse Al Pol\nAl /petfree\nsit Pol\nuse Al Pol\nAl /petfree\nuse Al Pol"));
    }
}
