package game.monopoly.gamefield;

/**
 * The board: its cells by index and the group of each grouped cell.
 */
public class GameField {
    private int size;
    private Field[] fields;
    private FieldGroup[] groups;

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Makes an empty board of the size set before.
     */
    public void initialize() {
        fields = new Field[size];
        groups = new FieldGroup[size];
    }

    public Field setFieldData(Field field) {
        fields[field.index] = field;
        return field;
    }

    public Field getFieldData(int index) {
        return fields[index];
    }

    public void addGroup(Integer[] ids, int type) {
        Field[] groupFields = new Field[ids.length];
        for (int i = 0; i < ids.length; i++) {
            groupFields[i] = fields[ids[i]];
        }
        FieldGroup group = new FieldGroup(groupFields, type);
        for (Integer id : ids) {
            groups[id] = group;
        }
    }

    /**
     * The group of the cell, or null for a cell in no group.
     */
    public FieldGroup getGroupFrom(int fieldId) {
        return groups[fieldId];
    }
}
