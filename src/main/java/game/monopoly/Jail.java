package game.monopoly;

import org.apache.log4j.Logger;

/**
 * Prison is cell 30. A jailed player leaves on a double, or once he has spent three turns there.
 */
public class Jail {
    private static Logger log = Logger.getLogger(Jail.class.getName());
    public static final int PRISON_FIELD = 30;
    private Game game;

    public Jail(Game game) {
        this.game = game;
    }

    /**
     * Puts the player on the Prison cell; his turn passes when it ends.
     */
    public void imprison(PlayerData player) {
        log.debug("game " + game.gameId + ": jail " + player);
        player.isJail = Boolean.TRUE;
        player.turnsInJail = 0;
        player.lastTurnDouble = Boolean.FALSE;
        player.nextField = PRISON_FIELD;
        player.currentField = PRISON_FIELD;
    }

    /**
     * Whether the player may move after this roll: he is free, or the roll frees him.
     */
    public boolean release(PlayerData player, boolean isDouble) {
        if (player.isJail && !isDouble && player.turnsInJail < 3) {
            return false;
        }
        player.isJail = Boolean.FALSE;
        return true;
    }
}
