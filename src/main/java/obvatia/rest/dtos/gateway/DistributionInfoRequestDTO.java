package obvatia.rest.dtos.gateway;

/**
 * A department request narrowed to the distribution point with that number when it is not null.
 */
public class DistributionInfoRequestDTO extends DepartmentInfoRequestDTO {

    private Long distributionPointNumber;

    public Long getDistributionPointNumber() {
        return distributionPointNumber;
    }

    public void setDistributionPointNumber(Long distributionPointNumber) {
        this.distributionPointNumber = distributionPointNumber;
    }
}
