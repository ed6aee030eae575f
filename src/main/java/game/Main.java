/*
 * Wires up the game server. It builds the session manager, registers the broadcasting commands,
 * then creates one GameFactory that the matchmaker and the leave, buy, sell, upgrade and end-turn
 * listeners share. Each of these is registered with the Server under its packet type before the
 * server starts listening. The int constants are the packet types in both directions.
 */
package game;

import core.net.Server;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import game.commands.CommandsManager;
import game.commands.GamePlayerStatusCommand;
import game.commands.LeaveCommand;
import game.commands.TurnCommand;
import game.events.BuyEventListener;
import game.events.EndTurnEventListener;
import game.events.LeaveGameEventListener;
import game.events.SellEventListener;
import game.events.UpgradeEventListener;
import game.matchMaker.MatchMaker;
import game.monopoly.GameFactory;

import java.io.IOException;

/**
 * Starts the server. Arguments: port (default 7777) and players per game (default 2).
 */
public class Main {
    // Requests.
    public static final int JOIN_GAME = 1;
    public static final int LEAVE_GAME = 2;
    public static final int BUY = 3;
    public static final int SELL = 4;
    public static final int UPGRADE = 5;
    public static final int END_TURN = 6;
    // Sent by the server, beside LEAVE_GAME.
    public static final int TURN = 10;
    public static final int PLAYER_STATUS = 11;

    public static void main(String[] args) throws IOException {
        // Integer.parseInt throws NumberFormatException on a non-numeric argument, which ends
        // main. For example, the arguments "9000 4" listen on 9000 and start a game for every four
        // players.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7777;
        int playersPerGame = args.length > 1 ? Integer.parseInt(args[1]) : 2;
        // The returned Server is dropped here. The non-daemon accept thread keeps the process
        // alive after main returns.
        start(port, playersPerGame);
    }

    public static Server start(int port, int playersPerGame) throws IOException {
        SessionManager sessionManager = new SessionManager();
        // The commands must already be in CommandsManager before any match fills, because
        // createGame looks them up there.
        addCommands(sessionManager);

        // A single shared GameFactory means the listeners find the same games that the matchmaker
        // created.
        GameFactory gameFactory = new GameFactory();
        gameFactory.setSessionManager(sessionManager);

        MatchMaker matchMaker = new MatchMaker();
        matchMaker.setGameFactory(gameFactory);
        // With the default of 2, every second accepted JOIN_GAME starts a game.
        matchMaker.setPlayersPerGame(playersPerGame);
        LeaveGameEventListener leaveGameEventListener = new LeaveGameEventListener();
        leaveGameEventListener.setGameFactory(gameFactory);
        BuyEventListener buyEventListener = new BuyEventListener();
        buyEventListener.setGameFactory(gameFactory);
        SellEventListener sellEventListener = new SellEventListener();
        sellEventListener.setGameFactory(gameFactory);
        UpgradeEventListener upgradeEventListener = new UpgradeEventListener();
        upgradeEventListener.setGameFactory(gameFactory);
        EndTurnEventListener endTurnEventListener = new EndTurnEventListener();
        endTurnEventListener.setGameFactory(gameFactory);

        Server server = new Server(port);
        server.setSessionManager(sessionManager);
        server.addHandler(JOIN_GAME, matchMaker);
        server.addHandler(LEAVE_GAME, leaveGameEventListener);
        server.addHandler(BUY, buyEventListener);
        server.addHandler(SELL, sellEventListener);
        server.addHandler(UPGRADE, upgradeEventListener);
        server.addHandler(END_TURN, endTurnEventListener);
        server.start();
        return server;
    }

    /**
     * Puts the commands, each with its packet, into CommandsManager.
     */
    public static void addCommands(SessionManager sessionManager) {
        // CommandsManager is keyed by class, so calling this twice replaces each command with a
        // fresh instance.
        CommandsManager commandsManager = CommandsManager.getInstance();
        LeaveCommand leaveCommand = new LeaveCommand();
        leaveCommand.setLeaveGamePacket(new BytePacket(LEAVE_GAME));
        leaveCommand.setSessionManager(sessionManager);
        commandsManager.addCommand(leaveCommand);
        TurnCommand turnCommand = new TurnCommand();
        // Each command keeps one packet, whose type is fixed here. BaseCommand.broadcast replaces
        // that packet's input on every send.
        turnCommand.setTurnPacket(new BytePacket(TURN));
        commandsManager.addCommand(turnCommand);
        GamePlayerStatusCommand gamePlayerStatusCommand = new GamePlayerStatusCommand();
        gamePlayerStatusCommand.setPlayerStatusPacket(new BytePacket(PLAYER_STATUS));
        commandsManager.addCommand(gamePlayerStatusCommand);
    }
}
