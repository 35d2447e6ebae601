/*
 * Each test loads the plugin with two players through the Bukkit stub, types commands through a
 * sender that keeps the reply, then advances the stub scheduler tick by tick and counts the TNT
 * the world has spawned.
 */
package mc.stupidtntfall.stupidtntfall;

import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import org.bukkit.*;
import org.junit.*;

public class StupidTNTFallTest {
    private World world;
    private String answer;

    @Before
    public void loadWithTwoPlayers() throws Exception {
        world = load("Steve", "Alex");
    }

    /**
     * Returns the last message the command sent, or null if it sent none, since answer is cleared
     * first.
     */
    private String type(String line) {
        answer = null;
        dispatchCommand(message -> answer = message, line);
        return answer;
    }

    private int tntAfter(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
        // The count is cumulative across calls.
        return world.spawned.size();
    }

    @Test
    public void startDropsNamedTntAboveEachPlayer() {
        assertEquals("§aTNT is now falling every 3 second(s)!", type("tntfallstart 3"));
        assertEquals("§cTNT is already falling!", type("tntfallstart 2"));
        assertEquals(2, tntAfter(60));
        // Two players give two TNT per drop: the first drop is expected by tick 60, the next one
        // tick later.
        assertEquals(4, tntAfter(1));
        for (int i = 0; i < 4; i++) {
            // Players stand at x 0 and 16 with y 64, so each TNT spawns 20 blocks above its
            // player, in list order.
            assertEquals(new Location(i % 2 * 16, 84, 0), world.spawned.get(i).location);
            assertTrue(world.spawned.get(i).name.matches("§6[A-Z].*[?!]"));
        }
        // The scheduler's task list is static, so a running task would keep firing in later tests.
        type("tntfallstop");
    }

    @Test
    public void badUseIsRefusedInRedAndStartsNothing() {
        // Covers stopping while nothing runs, a missing number, a non-number and zero.
        for (String line : new String[] {"tntfallstop", "tntfallstart", "tntfallstart soon", "tntfallstart 0"}) {
            assertTrue(line, type(line).startsWith("§c"));
        }
        assertEquals(0, tntAfter(100));
    }

    @Test
    public void stopEndsTheTask() {
        type("tntfallstart 1");
        assertEquals("§aTNT falling has been stopped!", type("tntfallstop"));
        type("tntfallstart 2");
        // Stopping must free the plugin to start again, with the new 2-second period.
        assertEquals(2, tntAfter(40));
        assertEquals(4, tntAfter(1));
        type("tntfallstop");
        assertEquals(4, tntAfter(100));
    }
}
