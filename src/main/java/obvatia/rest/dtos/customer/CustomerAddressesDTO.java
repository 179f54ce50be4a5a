/*
 * Customer number with its visit address, which holds only the city.
 */
package obvatia.rest.dtos.customer;

public record CustomerAddressesDTO(long customerNumber, Address visitAddress) {

    public record Address(String city) {
    }
}
