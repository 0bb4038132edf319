/*
 * Drives the plug-in end to end through the server's console lines and checks what it prints and
 * what it saves. Before each test, start builds a fresh server in an empty temporary folder, sends
 * its printed lines into the output buffer, and loads the plug-in, which enables it. Each test
 * then passes console lines to run, which clears the buffer first, so an assertion sees only what
 * those lines printed. config reads plugins/GJP/config.yml back from disk to check what was saved.
 * Saved jobs and balances are keyed by each player's UUID.
 */
package me.GSP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in server in a temporary folder, loads the plug-in from its plugin.yml and types console lines. */
class GJPClassTest {
    /**
     * A new empty folder for each test means a config.yml written by one test never reaches the
     * next.
     */
    @TempDir
    Path folder;
    Server server;
    /**
     * This buffer holds everything printed from start onward until run clears it.
     */
    final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder.toFile());
        // Autoflush is on, so each printed line is in the buffer at once, encoded as UTF-8 to
        // match how run decodes it.
        server.out = new PrintStream(output, true, StandardCharsets.UTF_8);
        // target/classes is the build output folder, so the main classes and plugin.yml must be
        // compiled before these tests run.
        server.load(new File("target/classes"));
    }

    /** Runs console lines and returns what the server printed for them. */
    String run(String... lines) throws Exception {
        // Clearing here drops the enable messages and anything from an earlier run in the same
        // test. In onlineCountsOneOrMorePlayers, for example, the second check cannot match the
        // first call's "1 player" text.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        // The server strips colour codes before printing, so every expected string here is plain
        // text.
        return output.toString(StandardCharsets.UTF_8);
    }

    String config() throws IOException {
        return Files.readString(folder.resolve("plugins/GJP/config.yml"));
    }

    @Test
    void enableLogsWritesTheConfigAndRegistersThePermissions() throws IOException {
        // No run has happened yet, so the buffer still holds what enabling printed during start.
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("[INFO] [GJP] Thank you for using General Job Plugin"));
        assertTrue(config().contains("Server Name: UnNamedServer"));
        assertEquals(7, server.pluginManager.permissions.size());
    }

    @Test
    void rulesComeFromTheConfigForAnOperatorOnly() throws Exception {
        // Only Alex is made an operator, and a player's permission checks follow operator status,
        // so Bob is refused.
        String out = run("join Alex", "op Alex", "join Bob", "Alex /rules", "Bob /rules");
        assertTrue(out.contains("[to Alex] 1: Don't Grief\n[to Alex] 2: Don't spam\n[to Alex] 3: Don't abuse bugs."));
        assertTrue(out.contains("[to Bob] You don't have permissions!"));
    }

    @Test
    void jobsListsTheThreeJobs() throws Exception {
        assertTrue(run("join Alex", "Alex /jobs").contains("The available jobs are: Hunter,Miner and Farmer."));
    }

    @Test
    void jobHiresAndSavesOrRefusesAnUnknownJob() throws Exception {
        String out = run("join Alex", "Alex /job MINER", "Alex /job baker");
        assertTrue(out.contains("Alex is shown as [Miner] Alex"));
        assertTrue(out.contains("You were hired to be a Miner!"));
        assertTrue(out.contains("Invaild job!"));
        assertTrue(config().contains(server.getPlayer("Alex").getUniqueId() + ": Miner"));
    }

    @Test
    void moneyShowsOwnAndOtherBalancesWithItsBranches() throws Exception {
        // "kill Bob COW" makes Bob the killer. Bob is a Hunter from joining, so he earns 25. The
        // bare "/money" line is sent by the console rather than by a player.
        String out = run("join Alex", "op Alex", "join Bob", "kill Bob COW", "Alex /money", "Alex /money Bob",
                "Alex /money Carl", "Bob /money", "/money");
        assertTrue(out.contains("[to Alex] Your balance is: 0$"));
        assertTrue(out.contains("[to Alex] Bob's balance is: 25$"));
        assertTrue(out.contains("[to Alex] PlayerCarlnot found!"));
        assertTrue(out.contains("[to Bob] You don't have permissions!"));
        assertTrue(out.contains("[console] /money [player]"));
    }

    @Test
    void onlineCountsOneOrMorePlayers() throws Exception {
        assertTrue(run("join Alex", "op Alex", "Alex /online").contains("There is 1 player online! Forever alone :("));
        // Alex is still online from the first call, so adding Bob makes two.
        assertTrue(run("join Bob", "Alex /online").contains("There are 2 players online!"));
    }

    @Test
    void joiningGreetsFirstAndLaterJoinsAndHiresAHunter() throws Exception {
        // The server remembers every name that has joined, even after quit, so the second join
        // counts as a returning player and gets the welcome-back greeting.
        String out = run("join Alex", "quit Alex", "join Alex");
        assertTrue(out.contains("[broadcast] Hello Alex! And welcome to UnNamedServer"));
        assertTrue(out.contains("[broadcast] Welcome back, Alex, To UnNamedServer!"));
        // The server broadcasts the default join text only when a handler leaves it in place, so
        // its absence shows the plug-in replaced or cleared it.
        assertFalse(out.contains("joined the game"));
        // displayName is read straight from the field, not printed, so its colour codes are still
        // there.
        assertEquals("\u00a77[Hunter] \u00a7fAlex", server.getPlayer("Alex").displayName);
    }

    @Test
    void aHunterIsPaidForAnAnimalAndAMinerIsNot() throws Exception {
        // Alex keeps the Hunter job given on joining, and Bob switches to Miner. Both kill a
        // sheep, but only the Hunter is paid.
        String out = run("join Alex", "join Bob", "Bob /job miner", "kill Alex SHEEP", "kill Bob SHEEP");
        assertTrue(out.contains("[to Alex] You recieved 35$ For killing a sheep!."));
        assertFalse(out.contains("[to Bob] You recieved"));
        assertTrue(config().contains(server.getPlayer("Alex").getUniqueId() + ": 35"));
    }

    @Test
    void killingAPlayerPays200() throws Exception {
        assertTrue(run("join Alex", "op Alex", "join Bob", "kill Alex Bob", "Alex /money").contains("Your balance is: 200$"));
    }

    @Test
    void aMinerIsPaidForAConfiguredOreAndAFarmerIsNot() throws Exception {
        // The ore is placed again before Bob's break because a break leaves the block as AIR.
        String out = run("join Alex", "join Bob", "Alex /job miner", "Bob /job farmer", "place 1 64 1 IRON_ORE",
                "break Alex 1 64 1", "place 1 64 1 IRON_ORE", "break Bob 1 64 1");
        assertTrue(out.contains("[to Alex] You recieved 2$ For mining IRON_ORE"));
        assertFalse(out.contains("[to Bob] You recieved"));
    }

    @Test
    void aFarmerIsPaidAndSavedForRipeWheatAndBoneMealButNotForUnripeWheatOrAnotherDye() throws Exception {
        // A balance of 30 is one 15 for harvesting plus one 15 for bone meal. So the other break
        // and the click with a plain INK_SACK must both pay nothing.
        String out = run("join Alex", "op Alex", "Alex /job farmer", "place 2 64 2 CROPS 4", "break Alex 2 64 2",
                "place 2 64 2 CROPS 3", "break Alex 2 64 2", "place 2 64 2 CROPS 2", "click Alex INK_SACK:15 2 64 2",
                "click Alex INK_SACK 2 64 2", "Alex /money");
        assertTrue(out.contains("You got 15$ For harvesting Wheat"));
        assertTrue(out.contains("You got 15$ For using Bone Meal On Wheat"));
        assertTrue(out.contains("Your balance is: 30$"));
        assertTrue(config().contains(server.getPlayer("Alex").getUniqueId() + ": 30"));
    }

    @Test
    void aShopSignIsCreatedByAnOperatorAndBrokenForOthers() throws Exception {
        // The sign text is split on "|" into its first lines: [GJPshop], COMPASS, 20. Bob's sign
        // is broken by the plug-in, which leaves AIR at 6 64 6.
        String out = run("join Alex", "op Alex", "join Bob", "sign Alex 5 64 5 [GJPshop]|COMPASS|20",
                "sign Bob 6 64 6 [GJPshop]|COMPASS|20");
        assertTrue(out.contains("[to Alex] Shop sign succefully created!"));
        assertTrue(out.contains("[to Bob] You don't have permission to create a shop sign!"));
        assertEquals(Material.AIR, server.world.getBlockAt(6, 64, 6).getType());
    }

    @Test
    void aShopSignSellsForItsPriceAndSavesOrRefuses() throws Exception {
        // Alex earns 25 for the cow, and the 20 compass leaves 5. The 100 sign is then refused,
        // "abc" is not a price, and 345 names no material. "-" clicks with an empty hand.
        String out = run("join Alex", "op Alex", "kill Alex COW", "sign Alex 5 64 5 [GJPshop]|COMPASS|20",
                "sign Alex 6 64 6 [GJPshop]|COMPASS|100", "sign Alex 7 64 7 [GJPshop]|COMPASS|abc",
                "sign Alex 8 64 8 [GJPshop]|345|1", "click Alex - 5 64 5", "click Alex - 6 64 6",
                "click Alex - 7 64 7", "click Alex - 8 64 8", "Alex /money");
        assertTrue(out.contains("[item] Alex got 1 COMPASS"));
        assertTrue(out.contains("You succesfully bought COMPASS For 20$"));
        assertTrue(out.contains("Not enough money to buy this COMPASS"));
        assertTrue(out.contains("This shop sign has an invalid price!"));
        assertTrue(out.contains("This shop sign has an invalid item!"));
        assertTrue(out.contains("Your balance is: 5$"));
        assertTrue(config().contains(server.getPlayer("Alex").getUniqueId() + ": 5"));
    }

    @Test
    void theTeleportItemMovesOntoANearBlockOnly() throws Exception {
        // Alex stands at 0 64 0 looking straight along +z, so the view runs through blocks at y
        // 65. With nothing placed it finds no block. The ore at z 60 is reported too far. The ore
        // at z 10 is hit first, and Alex lands on its top at y 66.
        String out = run("join Alex", "op Alex", "click Alex COMPASS", "place 0 65 60 IRON_ORE", "click Alex COMPASS",
                "place 0 65 10 IRON_ORE", "click Alex COMPASS");
        assertTrue(out.contains("You are looking at the sky!"));
        assertTrue(out.contains("That block is too far away!"));
        assertTrue(out.contains("[teleport] Alex to 0.0 66.0 10.0"));
    }

    @Test
    void theLoopHoldsTimeAndWeatherFromTheConfig() throws Exception {
        // With the default config, time keeps running: 21 ticks from 0 give time 21.
        assertTrue(run("tick 21", "world").contains("time 21, storm false, thundering false"));
        // The rewritten config is only read when the plug-in enables again, which is why reload
        // comes before the ticks.
        Files.writeString(folder.resolve("plugins/GJP/config.yml"), "path:\n  Loops:\n    AlwaysSetTime: true\n"
                + "    AlwaysSetTimeTo: 6000\n    AlwaysSetWeather: true\n    AlwaysSetWeatherTo: Thunder\n");
        assertTrue(run("reload", "tick 21", "world").contains("time 6000, storm true, thundering true"));
    }

    @Test
    void disablingBroadcastsAndEnablingAgainHiresOnlinePlayersAsHunters() throws Exception {
        // reload disables the plug-in and then loads it again.
        String out = run("join Alex", "Alex /job miner", "reload");
        assertTrue(out.contains("[broadcast] Server reloading...."));
        // endsWith fixes the order: enabling hires the online Alex as a Hunter, replacing Miner,
        // before it prints its thank-you and the server reports it enabled.
        assertTrue(out.endsWith("[to Alex] ~~~You were hired to be a Hunter!~~~\n"
                + "[INFO] [GJP] Thank you for using General Job Plugin\n[server] GJP 1.0 enabled\n"));
    }
}
