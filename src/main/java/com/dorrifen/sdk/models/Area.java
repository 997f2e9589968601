/*
 * An area's tables and string properties, with a lookup of a table by its singular point id.
 */
package com.dorrifen.sdk.models;

import java.util.List;
import java.util.Map;

public class Area {

    private List<Table> tables;
    private Map<String, String> properties;

    /**
     * @return the table whose singular point has this id, or null
     */
    public Table getTableBySingularPointId(long singularPointId) {
        // Scans in list order and returns the first match, skipping tables that have no singular
        // point.
        for (Table table : tables) {
            if (table.getSingularPoint() != null && table.getSingularPoint().getId() == singularPointId) {
                return table;
            }
        }
        return null;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
