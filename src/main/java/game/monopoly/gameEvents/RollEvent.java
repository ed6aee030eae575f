/*
 * Runs one roll for the current player. It throws two dice, counts doubles, and then jails him,
 * keeps him in jail or moves him. It then broadcasts TURN and settles the cell through
 * FIELD_ACTION. turnCommand and jail must be set first.
 */
package game.monopoly.gameEvents;

import game.commands.TurnCommand;
import game.monopoly.Jail;
import game.monopoly.PlayerData;

import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Rolls two dice for the current player and moves him round the 40-cell board. A double keeps
 * the turn with him; the third double in a row sends him to jail instead.
 */
public class RollEvent extends GameEvent {
    private static Logger log = Logger.getLogger(RollEvent.class.getName());
    /**
     * Public and static, so every game draws from this one generator, and it can be replaced by a
     * seeded one.
     */
    public static Random random = new Random();
    public TurnCommand turnCommand;
    private Jail jail;

    public RollEvent() {
        super();
        type = EVENTS.ROLL;
    }

    @Override
    public void handle() {
        super.handle();
        PlayerData player = game.gameData.currentPlayer;
        int dice1 = random.nextInt(6) + 1;
        int dice2 = random.nextInt(6) + 1;
        boolean isDouble = dice1 == dice2;
        log.debug(player + " rolls " + dice1 + " and " + dice2);
        player.lastTurnDouble = isDouble;
        if (isDouble) {
            player.turnsInRow++;
        }
        // On the third counted double he is jailed without moving.
        if (player.turnsInRow == 3) {
            jail.imprison(player);
        } else if (jail.release(player, isDouble)) {
            // For example, from cell 35 a roll of 4 and 3 gives (35 + 7) % 40 = 2. Since 2 is
            // below 35, he has passed Start, and CIRCLE_END pays the bonus once he has landed.
            player.nextField = (player.currentField + dice1 + dice2) % 40;
            boolean passedStart = player.nextField < player.currentField;
            player.currentField = player.nextField;
            if (player.currentField == Jail.PRISON_FIELD) {
                jail.imprison(player);
            }
            if (passedStart) {
                dispatch(EVENTS.CIRCLE_END);
            }
        }
        turnCommand.execute(game, player, dice1, dice2);
        // This runs after every roll, jailed or not, and settles rent on whatever cell he is
        // standing on.
        dispatch(EVENTS.FIELD_ACTION);
    }

    public void setJail(Jail jail) {
        this.jail = jail;
    }
}
