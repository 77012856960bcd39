package com.evvario;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class MossTest {
    /** Starts the host as README does with these console lines; returns what it printed. */
    static String run(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        Launcher.main(new String[0]);
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void startLogsCreditLine() throws Exception {
        assertTrue(run("").contains("INFO moss - Moss by exampleauthor (https://author.example)"));
    }

    @Test
    void boneMealOnMossTurnsOnlyNearbyCobblestoneIntoMoss() throws Exception {
        // Cobblestone again at offsets -3 to 2 leaves moss at +3; then at -3 to 3 but the corners |x| = |z| = 3.
        String counts = run("fill -5 60 -5 5 68 5 cobblestone\nfill -1 63 -1 1 65 1 air\nfill 0 64 0 0 64 0 moss_block\nbonemeal 3 64 3\n"
            + "count moss_block\nbonemeal 0 64 0\ncount moss_block\ncount air\nfill -3 61 -3 2 66 2 cobblestone\ncount moss_block\n"
            + "fill -3 61 -2 3 67 2 cobblestone\nfill -2 61 -3 2 67 3 cobblestone\ncount moss_block").replaceAll(".* INFO .*\n", "");
        assertTrue(counts.matches("1\n([2-9]|\\d\\d+)\n26\n[1-9]\\d*\n0\n"), counts);
    }
}
