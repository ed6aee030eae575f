/*
 * Builds and drives one game in a fixed order. The constructor creates the Jail. initialize builds
 * the 40-field board, a new GameData and a dispatcher holding five events. initGame copies the
 * match's connections and makes a PlayerData for each. start dispatches GAME_START. initGame
 * writes into the GameData that initialize creates, and start needs its dispatcher. turnCommand
 * and gamePlayerStatusCommand must be set before initialize copies them into the events. Buy, sell
 * and upgrade look up a field and a player and pass both to FieldOperations; buy and sell then
 * re-check the field's group.
 */
package game.monopoly;

import core.net.PlayerConnection;
import core.net.Session;

import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.matchMaker.Match;
import game.monopoly.gameEvents.CircleEndEvent;
import game.monopoly.gameEvents.EVENTS;
import game.monopoly.gameEvents.FieldActionEvent;
import game.monopoly.gameEvents.GameEventsDispatcher;
import game.monopoly.gameEvents.GameStartEvent;
import game.monopoly.gameEvents.NextPlayerEvent;
import game.monopoly.gameEvents.RollEvent;
import game.monopoly.gamefield.Field;
import game.monopoly.gamefield.FieldPrice;
import game.monopoly.gamefield.GameField;
import game.monopoly.operations.FieldOperations;

import java.util.Vector;

public class Game {
    /**
     * Board of fields and groups; null until initialize runs createGameField.
     */
    public GameField gameField;
    /**
     * Players, turn order and current player; every call to initialize replaces it with a new
     * instance.
     */
    public GameData gameData;
    public int gameId;

    /**
     * LeaveCommand uses this session to broadcast to the game's players and as the source when it
     * moves a leaving player out.
     */
    private Session session;

    /**
     * Shallow copy of the match's Vector made in initGame, so removals here leave the match's own
     * list unchanged.
     */
    private Vector<PlayerConnection> playersList;
    public GameEventsDispatcher dispatcher;
    /**
     * Copied into FieldActionEvent by initialize, so it must be assigned before that call;
     * reassigning it afterwards does not reach the event.
     */
    public GamePlayerStatusCommand gamePlayerStatusCommand;
    /**
     * Copied into RollEvent by initialize, so it must be set first; a later assignment here is not
     * seen by the event.
     */
    public TurnCommand turnCommand;
    private FieldOperations fieldOperations = new FieldOperations();
    /**
     * Created in the constructor with a reference to this game, so it already exists when
     * initialize hands it to RollEvent.
     */
    public Jail jail;

    public Game(int gameId) {
        this.gameId = gameId;
        jail = new Jail(this);
    }

    /**
     * Sells the field with the given id for the player stored as its owner, found through
     * GameData.getPlayer with field.owner. The group's monopoly check runs after the sale, so it
     * sees the field as sell left it.
     */
    public void sellField(int fieldId){
        Field field = gameField.getFieldData(fieldId);
        fieldOperations.sell(field, gameData.getPlayer(field.owner));
        gameField.getGroupFrom(fieldId).checkMonopoly();
    }

    /**
     * Upgrades the field for its stored owner. Ownership does not change here, so unlike sell and
     * buy the group's monopoly state is not re-checked.
     */
    public void upgradeField(int fieldId){
        Field field = gameField.getFieldData(fieldId);
        fieldOperations.upgrade(field, gameData.getPlayer(field.owner));
    }

    /**
     * Takes no id: it buys whatever field the current player stands on, using
     * currentPlayer.currentField as the field id, then re-checks that field's group. It can only
     * act for the player whose turn it is.
     */
    public void buyOperation(){
        fieldOperations.buy(gameField.getFieldData(gameData.currentPlayer.currentField), gameData.currentPlayer);
        gameField.getGroupFrom(gameData.currentPlayer.currentField).checkMonopoly();
    }

    /**
     * Vector.contains matches by equals; playersList stays null until initGame runs.
     */
    public boolean isContainsPlayer(PlayerConnection player) {
        return playersList.contains(player);
    }

    /**
     * Needs the dispatcher built by initialize; before that the field is null and this call throws
     * NullPointerException.
     */
    public void start() {
        dispatcher.dispatch(EVENTS.GAME_START);
    }

    /**
     * Builds the board first because FieldActionEvent is given gameField, and creates GameData
     * before the events that hold it. Calling this again replaces the board, GameData and
     * dispatcher, so players added to the old GameData are lost.
     */
    public void initialize(){
        createGameField();
        this.gameData = new GameData();

        // The dispatcher gets a reference to this game; the events are registered on it at the end
        // of this method.
        this.dispatcher = new GameEventsDispatcher(this);
        GameStartEvent gameStartEvent = new GameStartEvent();


        NextPlayerEvent nextPlayerEvent = new NextPlayerEvent();

        RollEvent rollEvent = new RollEvent();
        // Field references are copied here, so turnCommand and gamePlayerStatusCommand must
        // already hold their final values.
        rollEvent.turnCommand = this.turnCommand;
        rollEvent.setJail(jail);

        FieldActionEvent fieldActionEvent = new FieldActionEvent();
        fieldActionEvent.gameField = this.gameField;
        fieldActionEvent.gameData = this.gameData;
        fieldActionEvent.gamePlayerStatusCommand = gamePlayerStatusCommand;

        CircleEndEvent circleEndEvent = new CircleEndEvent();
        circleEndEvent.gameData = this.gameData;

        // Five events are registered, in this order: game start, next player, roll, field action
        // and circle end.
        dispatcher.addEvent(gameStartEvent);
        dispatcher.addEvent(nextPlayerEvent);
        dispatcher.addEvent(rollEvent);
        dispatcher.addEvent(fieldActionEvent);
        dispatcher.addEvent(circleEndEvent);
    }

    /**
     * Fills a 40-field board. Each Field takes a name, an index that runs from 0 to 39 in board
     * order, and a third number. That number is -1 for every field given price data and
     * non-negative for every other field. setFieldData returns an object on which setPriceData can
     * be chained, and addLevelPrice returns the FieldPrice, so each price table is one expression.
     */
    private void createGameField(){
        gameField = new GameField();
        gameField.setSize(40);
        gameField.initialize();
        gameField.setFieldData(new Field("Start", 0, 0));

        // City fields take a FieldPrice of three numbers followed by six level prices. Each level
        // price is higher than the one before; here they run from 2000 to 250000.
        gameField.setFieldData(new Field("tekirdag", 1, -1))
                .setPriceData(
                        new FieldPrice(60000, 50000, 100000)
                                .addLevelPrice(2000)
                                .addLevelPrice(10000)
                                .addLevelPrice(30000)
                                .addLevelPrice(90000)
                                .addLevelPrice(160000)
                                .addLevelPrice(250000)
                );

        gameField.setFieldData(new Field("Pay and go", 2, 11));

        gameField.setFieldData(new Field("canakkale", 3, -1))
                .setPriceData(
                        new FieldPrice(60000, 50000, 100000)
                                .addLevelPrice(4000)
                                .addLevelPrice(20000)
                                .addLevelPrice(60000)
                                .addLevelPrice(180000)
                                .addLevelPrice(320000)
                                .addLevelPrice(450000)
                );

        gameField.setFieldData(new Field("Compass", 4, 8));

        // Fields 5, 15, 25 and 35 have the same shape: FieldPrice(200000, 0, 0) with four level
        // prices, 25000, 50000, 100000 and 200000, each double the last. Together they make up the
        // last group below.
        gameField.setFieldData(new Field("kara yolu", 5, -1))
                .setPriceData(new FieldPrice(200000, 0, 0)
                        .addLevelPrice(25000)
                        .addLevelPrice(50000)
                        .addLevelPrice(100000)
                        .addLevelPrice(200000));

        // Pairs of fields carry identical price tables: 6 and 7, 11 and 13, 16 and 18, 21 and 22,
        // 26 and 28, and 31 and 33. The third member of each three-field group has a higher first
        // price.
        gameField.setFieldData(new Field("sivas", 6, -1))
                .setPriceData(new FieldPrice(100000, 50000, 100000)
                        .addLevelPrice(6000)
                        .addLevelPrice(30000)
                        .addLevelPrice(90000)
                        .addLevelPrice(270000)
                        .addLevelPrice(400000)
                        .addLevelPrice(550000)
                );

        gameField.setFieldData(new Field("erzurum", 7, -1))
                .setPriceData(
                        new FieldPrice(100000, 50000, 100000)
                                .addLevelPrice(6000)
                                .addLevelPrice(30000)
                                .addLevelPrice(90000)
                                .addLevelPrice(270000)
                                .addLevelPrice(400000)
                                .addLevelPrice(550000)
                );

        // Fields 8 and 27 share the name Surprize and the third number 6.
        gameField.setFieldData(new Field("Surprize", 8, 6));

        gameField.setFieldData(new Field("malatya", 9, -1))
                .setPriceData(new FieldPrice(120000, 50000, 100000)
                        .addLevelPrice(8000)
                        .addLevelPrice(40000)
                        .addLevelPrice(100000)
                        .addLevelPrice(300000)
                        .addLevelPrice(450000)
                        .addLevelPrice(600000)
                );

        gameField.setFieldData(new Field("cete reket", 10, 12));

        // Within a group the second and third FieldPrice numbers stay the same, the third always
        // double the second. They rise from group to group: 50000/100000 for fields 1 to 9,
        // 100000/200000 for 11 to 19, 150000/300000 for 21 to 29, 200000/400000 for 31 to 34, and
        // 250000/500000 for 37 and 39.
        gameField.setFieldData(new Field("diyarbakir", 11, -1))
                .setPriceData(
                        new FieldPrice(140000, 100000, 200000)
                                .addLevelPrice(10000)
                                .addLevelPrice(50000)
                                .addLevelPrice(150000)
                                .addLevelPrice(450000)
                                .addLevelPrice(625000)
                                .addLevelPrice(750000)
                );

        gameField.setFieldData(new Field("Borsa", 12, 4));

        gameField.setFieldData(new Field("sanliurfa", 13, -1))
                .setPriceData(
                        new FieldPrice(140000, 100000, 200000)
                                .addLevelPrice(10000)
                                .addLevelPrice(50000)
                                .addLevelPrice(150000)
                                .addLevelPrice(450000)
                                .addLevelPrice(625000)
                                .addLevelPrice(750000)
                );

        gameField.setFieldData(new Field("mardin", 14, -1))
                .setPriceData(new FieldPrice(160000, 100000, 200000)
                                .addLevelPrice(12000)
                                .addLevelPrice(60000)
                                .addLevelPrice(180000)
                                .addLevelPrice(500000)
                                .addLevelPrice(700000)
                                .addLevelPrice(900000)
                );

        gameField.setFieldData(new Field("demir yolu", 15, -1))
                .setPriceData(new FieldPrice(200000, 0, 0)
                        .addLevelPrice(25000)
                        .addLevelPrice(50000)
                        .addLevelPrice(100000)
                        .addLevelPrice(200000));

        gameField.setFieldData(new Field("kayseri", 16, -1))
                .setPriceData(new FieldPrice(180000, 100000, 200000)
                                .addLevelPrice(14000)
                                .addLevelPrice(70000)
                                .addLevelPrice(200000)
                                .addLevelPrice(550000)
                                .addLevelPrice(750000)
                                .addLevelPrice(950000)
                );

        gameField.setFieldData(new Field("kahve fali", 17, 5));

        gameField.setFieldData(new Field("eskisehir", 18, -1))
                .setPriceData(new FieldPrice(180000, 100000, 200000)
                                .addLevelPrice(14000)
                                .addLevelPrice(70000)
                                .addLevelPrice(200000)
                                .addLevelPrice(550000)
                                .addLevelPrice(750000)
                                .addLevelPrice(950000)
                );

        gameField.setFieldData(new Field("konya", 19, -1))
                .setPriceData(new FieldPrice(200000, 100000, 200000)
                                .addLevelPrice(16000)
                                .addLevelPrice(80000)
                                .addLevelPrice(220000)
                                .addLevelPrice(600000)
                                .addLevelPrice(800000)
                                .addLevelPrice(1000000)
                );

        gameField.setFieldData(new Field("para agaci", 20, 13));


        gameField.setFieldData(new Field("mersin", 21, -1))
                .setPriceData(new FieldPrice(220000, 150000, 300000)
                                .addLevelPrice(18000)
                                .addLevelPrice(90000)
                                .addLevelPrice(250000)
                                .addLevelPrice(700000)
                                .addLevelPrice(875000)
                                .addLevelPrice(1050000)
                );
        gameField.setFieldData(new Field("adana", 22, -1))
                .setPriceData(new FieldPrice(220000, 150000, 300000)
                                .addLevelPrice(18000)
                                .addLevelPrice(90000)
                                .addLevelPrice(250000)
                                .addLevelPrice(700000)
                                .addLevelPrice(875000)
                                .addLevelPrice(1050000)
                );

        gameField.setFieldData(new Field("Bonus", 23, 3));

        gameField.setFieldData(new Field("antalya", 24, -1))
                .setPriceData(new FieldPrice(240000, 150000, 300000)
                                .addLevelPrice(20000)
                                .addLevelPrice(100000)
                                .addLevelPrice(300000)
                                .addLevelPrice(750000)
                                .addLevelPrice(925000)
                                .addLevelPrice(1100000)
                );

        gameField.setFieldData(new Field("deniz yolu", 25, -1))
                .setPriceData(new FieldPrice(200000, 0, 0)
                        .addLevelPrice(25000)
                        .addLevelPrice(50000)
                        .addLevelPrice(100000)
                        .addLevelPrice(200000));

        gameField.setFieldData(new Field("denizli", 26, -1))
                .setPriceData(new FieldPrice(260000, 150000, 300000)
                                .addLevelPrice(22000)
                                .addLevelPrice(110000)
                                .addLevelPrice(330000)
                                .addLevelPrice(800000)
                                .addLevelPrice(975000)
                                .addLevelPrice(1100000)
                );

        gameField.setFieldData(new Field("Surprize", 27, 6));

        gameField.setFieldData(new Field("manisa", 28, -1))
                .setPriceData(new FieldPrice(260000, 150000, 300000)
                                .addLevelPrice(22000)
                                .addLevelPrice(110000)
                                .addLevelPrice(330000)
                                .addLevelPrice(800000)
                                .addLevelPrice(975000)
                                .addLevelPrice(1100000)
                );

        gameField.setFieldData(new Field("izmir", 29, -1))
                .setPriceData(new FieldPrice(280000, 150000, 300000)
                                .addLevelPrice(24000)
                                .addLevelPrice(120000)
                                .addLevelPrice(360000)
                                .addLevelPrice(850000)
                                .addLevelPrice(1025000)
                                .addLevelPrice(1200000)
                );

        gameField.setFieldData(new Field("Prison", 30, 15));

        gameField.setFieldData(new Field("giresun", 31, -1))
                .setPriceData(
                        new FieldPrice(300000, 200000, 400000)
                                .addLevelPrice(26000)
                                .addLevelPrice(130000)
                                .addLevelPrice(390000)
                                .addLevelPrice(900000)
                                .addLevelPrice(1100000)
                                .addLevelPrice(1275000)
                );

        gameField.setFieldData(new Field("mafya", 32, 10));

        gameField.setFieldData(new Field("rize", 33, -1))
                .setPriceData(
                        new FieldPrice(300000, 200000, 400000)
                                .addLevelPrice(26000)
                                .addLevelPrice(130000)
                                .addLevelPrice(390000)
                                .addLevelPrice(900000)
                                .addLevelPrice(1100000)
                                .addLevelPrice(1275000)
                );

        gameField.setFieldData(new Field("trabzon", 34, -1))
                .setPriceData(new FieldPrice(320000, 200000, 400000)
                                .addLevelPrice(28000)
                                .addLevelPrice(150000)
                                .addLevelPrice(450000)
                                .addLevelPrice(1000000)
                                .addLevelPrice(1200000)
                                .addLevelPrice(1400000)
                );

        gameField.setFieldData(new Field("hava yolu", 35, -1))
                .setPriceData(new FieldPrice(200000, 0, 0)
                        .addLevelPrice(25000)
                        .addLevelPrice(50000)
                        .addLevelPrice(100000)
                        .addLevelPrice(200000));

        gameField.setFieldData(new Field("ask", 36, 14));

        gameField.setFieldData(new Field("ankara", 37, -1))
                .setPriceData(new FieldPrice(350000, 250000, 500000)
                                .addLevelPrice(35000)
                                .addLevelPrice(175000)
                                .addLevelPrice(500000)
                                .addLevelPrice(1100000)
                                .addLevelPrice(1300000)
                                .addLevelPrice(1700000)
                );

        gameField.setFieldData(new Field("vergi daires", 38, 9));

        // As the last field, istanbul has the highest first price on the board, 400000, and the
        // highest top level price, 2000000.
        gameField.setFieldData(new Field("istanbul", 39, -1))
                .setPriceData(new FieldPrice(400000, 250000, 500000)
                                .addLevelPrice(50000)
                                .addLevelPrice(200000)
                                .addLevelPrice(600000)
                                .addLevelPrice(1400000)
                                .addLevelPrice(1700000)
                                .addLevelPrice(2000000)
                );

        // Groups list field ids, and the second argument is 1 in every call. Eight groups hold the
        // priced cities, two of them with only two members, {1, 3} and {37, 39}. The ninth holds
        // the four fields priced FieldPrice(200000, 0, 0). Every priced field id appears in
        // exactly one group.
        gameField.addGroup(new Integer[] {1, 3}, 1);
        gameField.addGroup(new Integer[] {6, 7, 9}, 1);
        gameField.addGroup(new Integer[] {11, 13, 14}, 1);
        gameField.addGroup(new Integer[] {16, 18, 19}, 1);
        gameField.addGroup(new Integer[] {21, 22, 24}, 1);
        gameField.addGroup(new Integer[] {26, 28, 29}, 1);
        gameField.addGroup(new Integer[] {31, 33, 34}, 1);
        gameField.addGroup(new Integer[] {37, 39}, 1);
        gameField.addGroup(new Integer[] {5, 15, 25, 35}, 1);
    }

    /**
     * Must run after initialize, because it adds to the GameData created there. Each connection in
     * the copied list gets a new PlayerData with default starting values and its connection in
     * userData, added in the match's list order.
     */
    public void initGame(Match match){
        playersList = (Vector<PlayerConnection>) match.getPlayersList().clone();

        for(PlayerConnection player : playersList) {
            PlayerData playerData = new PlayerData();
            playerData.userData = player;
            gameData.addPlayer(playerData);
        }
    }
    /**
     * Only drops the connection from playersList; LeaveCommand takes the PlayerData out of
     * currentPlayersList as a separate step.
     */
    public void removePlayer(PlayerConnection userData){
        playersList.remove(userData);
    }

    /**
     * Neither initialize nor initGame sets this, and LeaveCommand calls getSession, so it must be
     * assigned before any player leaves.
     */
    public void setSession(Session session) {
        this.session = session;
    }
    public Session getSession(){
        return this.session;
    }

}
