/*
 * Calls the monitoring endpoints through MockMvc and checks their fixed answers. It then forces
 * the server manager into another state to check that the same endpoints refuse with 503.
 */
package obvatia;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.InetAddress;

import obvatia.bl.ServerMgr;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.info.BuildProperties;
import org.springframework.test.util.ReflectionTestUtils;

class MonitoringTest extends RestTest {

    @Autowired
    private ServerMgr serverMgr;
    @Autowired
    private BuildProperties buildProperties;

    @Test
    void webServerStatus() throws Exception {
        mvc.perform(get("/monitoring/webServerStatus")).andExpect(status().isOk())
                .andExpect(content().string("Server's exposed rest is working!"));
    }

    @Test
    void serverStatusNamesHost() throws Exception {
        // Expects the host name of the machine running the test, since MockMvc serves the request
        // in the same process.
        mvc.perform(get("/monitoring/serverStatus"))
                .andExpect(content().string("AppServer hostname is: " + InetAddress.getLocalHost().getHostName()));
    }

    @Test
    void dbConnectionStatusReadsSettings() throws Exception {
        // The code in the answer comes from the test database.
        mvc.perform(get("/monitoring/dbConnectionStatus")).andExpect(content().string("Database code is: OBV"));
    }

    @Test
    void versionOfBuild() throws Exception {
        // The expected value comes from the same BuildProperties bean the server reports from.
        mvc.perform(get("/monitoring/version")).andExpect(jsonPath("$.version").value(buildProperties.getVersion()));
    }

    @Test
    void notStartedAnswers503() throws Exception {
        // serverState is private, so it is set by reflection; 3 is the state under which the
        // endpoints answer 503 below.
        ReflectionTestUtils.setField(serverMgr, "serverState", 3);
        try {
            mvc.perform(get("/monitoring/webServerStatus")).andExpect(status().isServiceUnavailable())
                    .andExpect(content().string("Server is not started yet"));
            mvc.perform(get("/monitoring/version")).andExpect(status().isServiceUnavailable());
        } finally {
            ReflectionTestUtils.setField(serverMgr, "serverState", 0);
        }
    }
}
