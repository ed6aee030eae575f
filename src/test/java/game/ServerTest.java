/*
 * Drives a server started as main starts it, over real sockets, and checks the packets each
 * connection reads back. startGame starts the server, connects clients 1 and 2, and has both join.
 * Both must read the same TURN packet: the player to move, the dice 1 and 2, and position 3.
 * startGame then returns the clients with the mover first. A read that returns null means no
 * packet arrived within a second.
 */
package game;

import static game.Main.*;
import static game.TestSupport.dice;
import static game.TestSupport.startServer;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import game.TestSupport.Client;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

/**
 * The jobs through a server started as main starts it. Each test's dice start with 1 and 2.
 */
public class ServerTest {
    /**
     * Set by startGame so that a test can open more connections to the same server.
     */
    private int port;

    /**
     * Connections 1 and 2 join one game; the one whose turn it is comes first.
     */
    private Client[] startGame() throws IOException {
        port = startServer();
        Client a = new Client(port, 1);
        Client b = new Client(port, 2);
        a.send(JOIN_GAME);
        b.send(JOIN_GAME);
        List<Integer> turn = a.read();
        assertEquals(turn, b.read());
        // The second value of a TURN packet is the id of the player who moves.
        Client first = turn.get(1) == 1 ? a : b;
        assertEquals(asList(TURN, first.id, 1, 2, 3), turn);
        return first == a ? new Client[] {a, b} : new Client[] {b, a};
    }

    @Test
    public void twoJoinedPlayersGetTheFirstTurnAndAThirdWaits() throws IOException {
        dice(1, 2);
        startGame();
        Client third = new Client(port, 3);
        third.send(JOIN_GAME);
        // Games are for two players and this join waits alone, so no TURN reaches it.
        assertNull(third.read());
    }

    @Test
    public void endTurnPassesTheTurnButADoubleKeepsIt() throws IOException {
        dice(1, 2, 3, 3, 1, 1);
        Client[] players = startGame();
        // It is not this player's turn, so the ending is ignored and the other player reads
        // nothing.
        players[1].send(END_TURN);
        assertNull(players[0].read());
        players[0].send(END_TURN);
        // The last value is the position after the roll: 0 + 3 + 3 = 6.
        assertEquals(asList(TURN, players[1].id, 3, 3, 6), players[0].read());
        players[1].send(END_TURN);
        // 3 and 3 was a double, so players[1] keeps the turn and moves on: 6 + 1 + 1 = 8.
        assertEquals(asList(TURN, players[1].id, 1, 1, 8), players[0].read());
    }

    @Test
    public void buyUpgradeAndSellACell() throws IOException {
        dice(1, 2, 1, 3);
        Client[] players = startGame();
        Client first = players[0];
        first.send(BUY);
        // Buying cell 3 costs 60000: 2000000 - 60000 = 1940000.
        assertEquals(asList(PLAYER_STATUS, first.id, 1940000), first.read());
        first.send(UPGRADE, 3);
        // The upgrade costs 50000.
        assertEquals(asList(PLAYER_STATUS, first.id, 1890000), first.read());
        first.send(SELL, 3);
        // The first sale undoes the upgrade and returns 25000.
        assertEquals(asList(PLAYER_STATUS, first.id, 1915000), first.read());
        first.send(SELL, 3);
        // The second sale returns 30000 for the cell itself.
        assertEquals(asList(PLAYER_STATUS, first.id, 1945000), first.read());
        // Cell 3 is the bank's again; cell 4 has no price.
        players[1].send(SELL, 3);
        first.send(END_TURN);
        // This TURN is the next packet first reads, so the non-owner's sale sent it nothing;
        // players[1] rolls 1 and 3 from 0 to 4.
        assertEquals(asList(TURN, players[1].id, 1, 3, 4), first.read());
        players[1].send(BUY);
        assertNull(first.read());
    }

    @Test
    public void aLeaveReachesTheGameAndPassesTheTurn() throws IOException {
        dice(1, 2, 3, 4, 1, 2);
        Client[] players = startGame();
        Client lobby = new Client(port, 3);
        lobby.send(LEAVE_GAME);
        // Connection 3 is in no game, so its leave draws no reply.
        assertNull(lobby.read());

        players[0].send(LEAVE_GAME);
        assertEquals(asList(LEAVE_GAME, players[0].id), players[0].read());
        assertEquals(asList(LEAVE_GAME, players[0].id), players[1].read());
        // After the leave reaches both players, the turn passes to players[1], which rolls 3 and 4
        // from 0 to 7.
        assertEquals(asList(TURN, players[1].id, 3, 4, 7), players[1].read());
        assertNull(players[0].read());

        players[0].send(JOIN_GAME);
        lobby.send(JOIN_GAME);
        // The player who left is back in the lobby, so it and connection 3 form a new game of two,
        // which starts with a TURN.
        assertEquals(TURN, (int) lobby.read().get(0));
    }
}
