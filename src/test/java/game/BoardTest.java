/*
 * Checks the cell price rules against the board that Game.initialize builds. The tests use one
 * PlayerData whose connection has id 1 and no socket. JUnit 4 makes a new instance for each test
 * method, so each test gets a fresh board.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.net.PlayerConnection;

import game.monopoly.Game;
import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;
import game.monopoly.operations.FieldOperations;

import org.junit.Test;

/**
 * The price rules of the cells and the monopoly check, on the board that Game builds.
 */
public class BoardTest {
    private final Game game = new Game(1);
    private final PlayerData player = new PlayerData();

    public BoardTest() {
        game.initialize();
        player.userData = new PlayerConnection(1, null);
    }

    @Test
    public void sellPriceIsHalfTheBuyOrLevelPrice() {
        Field tekirdag = game.gameField.getFieldData(1);
        assertEquals(30000, tekirdag.getSellPrice());
        tekirdag.level = 1;
        assertEquals(25000, tekirdag.getSellPrice());
        tekirdag.level = tekirdag.maxLevel;
        assertEquals(50000, tekirdag.getSellPrice());
    }

    @Test
    public void onlyAnUnbuiltMonopolyCellChargesDoubleRent() {
        Field tekirdag = game.gameField.getFieldData(1);
        tekirdag.isMonopoly = true;
        assertEquals(4000, tekirdag.getStayingPrice());
        tekirdag.level = 1;
        assertEquals(10000, tekirdag.getStayingPrice());
    }

    @Test
    public void aCellIsNotBuiltPastItsLastRent() {
        Field karaYolu = game.gameField.getFieldData(5);
        FieldOperations operations = new FieldOperations();
        operations.buy(karaYolu, player);
        // The loop tries maxLevel upgrades. FieldOperations.upgrade refuses to go past maxLevel or
        // past the last rent, so cell 5 stops at level 3.
        for (int upgrade = 0; upgrade < karaYolu.maxLevel; upgrade++) {
            operations.upgrade(karaYolu, player);
        }
        assertEquals(3, karaYolu.level);
        assertEquals(200000, karaYolu.getStayingPrice());
    }

    @Test
    public void aMonopolyNeedsOneOwnerOfTheWholeGroup() {
        game.gameField.getFieldData(1).owner = 1;
        // checkMonopoly is called by hand after every owner change, because setting owner does not
        // update the group's flags.
        game.gameField.getGroupFrom(1).checkMonopoly();
        assertFalse(game.gameField.getFieldData(1).isMonopoly);
        // Owning cells 1 and 3 makes a monopoly, so these two cells are the whole group.
        game.gameField.getFieldData(3).owner = 1;
        game.gameField.getGroupFrom(3).checkMonopoly();
        assertTrue(game.gameField.getFieldData(1).isMonopoly);
        assertTrue(game.gameField.getFieldData(3).isMonopoly);
        // One cell changing hands clears the flag on every cell of the group.
        game.gameField.getFieldData(3).owner = 2;
        game.gameField.getGroupFrom(3).checkMonopoly();
        assertFalse(game.gameField.getFieldData(1).isMonopoly);
    }

    @Test
    public void whatThePlayerCannotPayIsNotDone() {
        Field istanbul = game.gameField.getFieldData(39);
        FieldOperations operations = new FieldOperations();
        player.money = 399999;
        // One unit short of the price, the buy does nothing. After the next buy the money is 0, so
        // cell 39 costs 400000.
        operations.buy(istanbul, player);
        assertEquals(-1, istanbul.owner);
        player.money = 400000;
        operations.buy(istanbul, player);
        operations.upgrade(istanbul, player);
        assertEquals(0, istanbul.level);
        assertEquals(0, player.money);
    }
}
