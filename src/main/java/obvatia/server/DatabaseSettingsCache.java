/*
 * Reads three settings from the DATABASESETTING table on first use and keeps them in fields for
 * later calls. Each setting is fetched by its own query, and a null field means it has not been
 * read yet.
 */
package obvatia.server;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * The installation's database settings row, read once.
 */
@Component
public class DatabaseSettingsCache {

    @Autowired
    private DataSource dataSource;

    /**
     * Boxed types, so that null can mark the unread state.
     */
    private String companyShortName;
    private Integer referenceWeek;
    private Integer referenceYear;

    public String getCompanyShortName() {
        if (companyShortName == null) {
            // queryForObject expects exactly one row, so the table must hold a single settings
            // row.
            companyShortName = new JdbcTemplate(dataSource).queryForObject("select COMPANYSHORTNAME from DATABASESETTING", String.class);
        }
        return companyShortName;
    }

    // The week from which delivery scheme weeks are counted
    public int getReferenceWeek() {
        if (referenceWeek == null) {
            referenceWeek = new JdbcTemplate(dataSource).queryForObject("select REFERENCEWEEK from DATABASESETTING", Integer.class);
        }
        return referenceWeek;
    }

    public int getReferenceYear() {
        if (referenceYear == null) {
            referenceYear = new JdbcTemplate(dataSource).queryForObject("select REFERENCEYEAR from DATABASESETTING", Integer.class);
        }
        return referenceYear;
    }
}
