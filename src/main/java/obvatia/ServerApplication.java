/*
 * Starts the Spring Boot application. Its one bean runs the configured SQL scripts on first start,
 * and treats an existing DATABASESETTING table as the sign that they have already run.
 */
package obvatia;

import java.sql.Connection;

import javax.sql.DataSource;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.Resource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

@SpringBootApplication
public class ServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServerApplication.class, args);
    }

    /**
     * Runs the init scripts (schema.sql and its reference rows) only when the database is new,
     * that is when it has no DATABASESETTING table yet.
     */
    @Bean
    public InitializingBean createDatabaseWhenNew(DataSource dataSource, @Value("${obvatia.init-scripts:classpath:schema.sql}") Resource[] scripts) {
        return () -> {
            try (Connection con = dataSource.getConnection()) {
                // Catalog and schema are null, so a table of that name in any schema the
                // connection can see counts as present.
                if (!con.getMetaData().getTables(null, null, "DATABASESETTING", null).next()) {
                    for (Resource script : scripts) {
                        // Scripts run in the order given, all on this one connection; a failing
                        // statement throws a ScriptException and the remaining scripts are not
                        // run.
                        ScriptUtils.executeSqlScript(con, script);
                    }
                }
            }
        };
    }
}
