package obvatia.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions for PersistenceDelegate.getCollection. Operator 1 compares for equality, 13 asks
 * for no value (is null); each condition is joined with AND.
 */
public class SelectionCriteria {

    public record Condition(String attribute, String sql, Object value) {
    }

    private final List<Condition> conditions = new ArrayList<>();

    public void addCondition(String attribute, int operator, Object value, int logicalOperator) {
        conditions.add(new Condition(attribute, operator == 13 ? " is null" : " = ?", value));
    }

    public List<Condition> getConditions() {
        return conditions;
    }
}
