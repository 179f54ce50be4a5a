package obvatia.rest.dtos.customer;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.sql.Date;

/**
 * A customer by field category (node); the categories not asked for are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public record CustomerInfoDTO(MainInfo mainInfo, GeneralInfo generalInfo, ContainerInfo containerInfo) {

    public record MainInfo(long customerNumber, String name, boolean active, Date inactivationDate) {
    }

    public record GeneralInfo(String searchName, String city) {
    }

    public record ContainerInfo(String ownedContainer) {
    }
}
