/*
 * Checks jail, rent, passing start and leaving on games built by newGame, driving turns with no
 * network. nextTurn dispatches NEXT_PLAYER and returns whoever then holds the turn. leave runs the
 * LeaveCommand for one player. Making a game already rolls once for the first player. So each dice
 * list begins with that roll and then gives one pair per turn, doubles included.
 */
package game;

import static game.TestSupport.dice;
import static game.TestSupport.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.commands.CommandsManager;
import game.commands.LeaveCommand;
import game.monopoly.Game;
import game.monopoly.PlayerData;
import game.monopoly.gameEvents.EVENTS;

import org.junit.Test;

/**
 * The rules of the turn flow, in games made by GameFactory.
 */
public class TurnRulesTest {
    private static PlayerData nextTurn(Game game) {
        game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
        return game.gameData.currentPlayer;
    }

    private static void leave(Game game, int id) {
        LeaveCommand leaveCommand = (LeaveCommand) CommandsManager.getInstance().getCommand(LeaveCommand.class);
        leaveCommand.execute(game, game.gameData.getPlayer(id));
    }

    @Test
    public void thirdDoubleJailsUntilTheThirdTurnThere() {
        // The game starts on a double and two more doubles follow. Each of the three loop rounds
        // then uses one pair of 1 and 2 for each player.
        dice(5, 5, 5, 5, 5, 5, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2);
        Game game = newGame(2);
        PlayerData first = game.gameData.currentPlayer;
        assertSame(first, nextTurn(game));
        // Two rolls of 5 and 5 take the player from 0 to 20, and the double kept the turn.
        assertEquals(20, first.currentField);
        assertSame(first, nextTurn(game));
        // The third double jails the player, who keeps the turn.
        assertTrue(first.isJail);
        for (int field : new int[] {30, 30, 33}) {
            nextTurn(game);
            assertSame(first, nextTurn(game));
            // Jailed turns without a double stay on 30; the third such turn moves the player by 3
            // to 33 and frees them.
            assertEquals(field, first.currentField);
        }
        assertFalse(first.isJail);
    }

    @Test
    public void landingOnPrisonJailsAndADoubleFrees() {
        // The first player starts on 10 and reaches 30 after two more rolls of 6 and 4, while the
        // second player rolls 1 and 2 twice.
        dice(6, 4, 1, 2, 6, 4, 1, 2, 6, 4, 1, 2, 2, 2);
        Game game = newGame(2);
        PlayerData first = game.gameData.currentPlayer;
        for (int turn = 0; turn < 4; turn++) {
            nextTurn(game);
        }
        assertEquals(30, first.currentField);
        assertTrue(first.isJail);
        nextTurn(game);
        assertSame(first, nextTurn(game));
        // 2 and 2 is a double, which frees the player and moves them from 30 to 34.
        assertEquals(34, first.currentField);
        assertFalse(first.isJail);
    }

    @Test
    public void rentGoesToTheOwnerAndPassingStartPays() {
        dice(1, 2, 1, 2, 1, 2);
        Game game = newGame(2);
        PlayerData first = game.gameData.currentPlayer;
        game.buyOperation();
        PlayerData second = nextTurn(game);
        assertEquals(3, second.currentField);
        // The second player lands on cell 3, owned by the first, and pays 4000 in rent to them.
        assertEquals(2000000 - 4000, second.money);
        assertEquals(2000000 - 60000 + 4000, first.money);

        // From 38 the next roll of 3 wraps around to cell 1, and passing start pays 200000.
        first.currentField = 38;
        nextTurn(game);
        assertEquals(1, first.currentField);
        assertEquals(2000000 - 60000 + 4000 + 200000, first.money);
    }

    @Test
    public void aPlayerWhoLeftOutOfTurnIsPassedOver() {
        dice(1, 2, 1, 2, 1, 2);
        Game game = newGame(3);
        PlayerData second = game.gameData.getPlayer(2);
        // Ownership is set by hand so the test can check that the leave resets the owner to -1.
        game.gameField.getFieldData(3).owner = 2;
        second.ownFields.add(3);
        leave(game, 2);
        assertEquals(-1, game.gameField.getFieldData(3).owner);
        // Player 2 left, so the turn skips to player 3 and the queue keeps two players.
        assertSame(game.gameData.getPlayer(3), nextTurn(game));
        assertEquals(2, game.gameData.turnQueue.size());
        assertSame(game.gameData.getPlayer(1), nextTurn(game));
    }

    @Test
    public void theTurnStopsWhenEveryoneHasLeft() {
        // No dice are set because nothing checked here depends on the rolls.
        Game game = newGame(2);
        leave(game, 2);
        leave(game, 1);
        assertEquals(0, game.gameData.turnQueue.size());
    }
}
