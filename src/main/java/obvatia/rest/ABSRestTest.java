/*
 * Exposes monitoring endpoints under /monitoring. They report liveness, the app server host name,
 * the database company short name and the server version, each read from an injected bean on every
 * request. Because the class is a @RestController, the invocation checker aspect wraps every
 * handler here, so while the server state is not 0 they answer 503 instead.
 */
package obvatia.rest;

import obvatia.bl.VersionDto;
import obvatia.bl.session.AppServerConfig;
import obvatia.server.DatabaseSettingsCache;
import obvatia.server.ServerVersionCheckMgr;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/monitoring")
public class ABSRestTest {
    @Autowired
    private DatabaseSettingsCache databaseSettingsCache;
    @Autowired
    private AppServerConfig appServerConfig;
    @Autowired
    private ServerVersionCheckMgr serverVersionCheckMgr;


    @GetMapping(value = "/webServerStatus")
    @ResponseBody
    public ResponseEntity<String> testRest() {
        // Returns fixed text with 200 and touches no other bean, so a reply only shows that the
        // web layer answers.
        return new ResponseEntity<>("Server's exposed rest is working!", HttpStatus.OK);
    }

    @GetMapping(value = "/serverStatus")
    @ResponseBody
    public ResponseEntity<String> testServer() {
        String hostName = appServerConfig.getHostName();
        return new ResponseEntity<>("AppServer hostname is: " + hostName, HttpStatus.OK);
    }

    @GetMapping(value = "/dbConnectionStatus")
    @ResponseBody
    public ResponseEntity<String> testDatabase() {
        String databasecode = databaseSettingsCache.getCompanyShortName();
        return new ResponseEntity<>("Database code is: " + databasecode, HttpStatus.OK);
    }

    @GetMapping(value = "/version")
    @ResponseBody
    public VersionDto getVersion() {
        // The DTO is the response body as is. Since the declared return type is not a
        // ResponseEntity, the checker aspect throws a 503 status exception here while the server
        // is not started.
        return serverVersionCheckMgr.getServerVer();
    }
}
