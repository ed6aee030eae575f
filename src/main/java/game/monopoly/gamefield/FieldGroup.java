package game.monopoly.gamefield;

/**
 * Cells that make a monopoly when one player owns them all.
 */
public class FieldGroup {
    public Field[] fields;
    public int type;

    public FieldGroup(Field[] fields, int type) {
        this.fields = fields;
        this.type = type;
    }

    /**
     * Sets isMonopoly on each cell: true when one player owns them all, else false.
     */
    public void checkMonopoly() {
        boolean isMonopoly = fields[0].owner != -1;
        for (Field field : fields) {
            isMonopoly &= field.owner == fields[0].owner;
        }
        for (Field field : fields) {
            field.isMonopoly = isMonopoly;
        }
    }
}
