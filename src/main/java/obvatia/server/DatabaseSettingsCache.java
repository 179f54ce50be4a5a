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

    private String companyShortName;

    public String getCompanyShortName() {
        if (companyShortName == null) {
            companyShortName = new JdbcTemplate(dataSource).queryForObject("select COMPANYSHORTNAME from DATABASESETTING", String.class);
        }
        return companyShortName;
    }
}
