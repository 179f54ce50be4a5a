/*
 * Reports the server's version as the build version that Spring Boot reads from its build info,
 * wrapped in a VersionDto.
 */
package obvatia.server;

import obvatia.bl.VersionDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.info.BuildProperties;
import org.springframework.stereotype.Component;

@Component
public class ServerVersionCheckMgr {

    @Autowired
    private BuildProperties buildProperties;

    public VersionDto getServerVer() {
        return new VersionDto(buildProperties.getVersion());
    }
}
