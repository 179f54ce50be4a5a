package obvatia.rest.dtos.printing;

/**
 * A print server's request for one document, named by its ID.
 */
public class LPSBasicDTO {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
