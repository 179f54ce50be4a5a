/*
 * Workstation of a gateway session, with its business unit's ID and description.
 */
package obvatia.rest.dtos.gateway;

public record GatewaySessionWorkstationDTO(long workstationID, String code, String description, long businessUnitID,
        String businessUnitDescription) {
}
