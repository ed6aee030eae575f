/*
 * Handles a leave request that arrives over the network. It finds the sender's game through the
 * game factory and runs the shared LeaveCommand on that game's record for the sender. A sender
 * with no game is ignored.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.commands.CommandsManager;
import game.commands.LeaveCommand;
import game.monopoly.Game;
import game.monopoly.GameFactory;

import org.apache.log4j.Logger;

public class LeaveGameEventListener extends BaseEventHandler {
    private static Logger log = Logger.getLogger(LeaveGameEventListener.class.getName());
    private GameFactory gameFactory;

    @Override
    public void handle(BytePacket input, PlayerConnection sender) {
        Game game = gameFactory.getGameByPlayer(sender);

        if (game != null) {
            log.debug("player leave " + game.gameData.getPlayer(sender.id));
            // The command comes from the CommandsManager singleton, looked up by class, and is
            // cast back to LeaveCommand.
            LeaveCommand leaveCommand = (LeaveCommand) CommandsManager.getInstance().getCommand(LeaveCommand.class);
            leaveCommand.execute(game,  game.gameData.getPlayer(sender.id) );
        }
    }

    public void setGameFactory(GameFactory gameFactory) {
        this.gameFactory = gameFactory;
    }
}
