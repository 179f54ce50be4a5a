package obvatia.rest.dtos.gateway;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The answer of a gateway write: the stored record, as its list shows it.
 */
public class StoredRecordDTO<T> extends ABSRestReponseEntity {

    private final T record;

    public StoredRecordDTO(T record) {
        this.record = record;
    }

    @JsonValue
    public T getRecord() {
        return record;
    }
}
