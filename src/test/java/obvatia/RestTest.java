package obvatia;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Base of the endpoint tests: the started server on the in-memory database with test-data.sql.
 * SESSION signs in as user 2 at workstation 1 of business unit 1.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class RestTest {

    protected static final String SESSION = "2:1:1";

    @Autowired
    protected MockMvc mvc;
}
