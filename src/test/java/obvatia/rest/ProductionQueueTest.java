/*
 * Tests the production queue REST endpoints through MockMvc, each request carrying the session
 * header with SESSION from RestTest. The `list` and `patchStatus` helpers build the requests, and
 * the tests check the JSON that comes back. The tests expect production queue entries 700 to 705
 * to exist with states that put each one in or out of the lists below.
 */
package obvatia.rest;

import static org.hamcrest.Matchers.greaterThanOrEqualTo;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import obvatia.RestTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

class ProductionQueueTest extends RestTest {

    /**
     * JsonPath filter template whose %d is filled from the extra argument of jsonPath; for
     * example, ENTRY with 700 selects the array elements with productionQueueID 700, and appending
     * ".customerID" narrows that to their customer field.
     */
    private static final String ENTRY = "$[?(@.productionQueueID == %d)]";

    /**
     * The flag picks between the initial load and a later load, which the tests expect to return
     * different sets of entries.
     */
    private ResultActions list(boolean initial) throws Exception {
        return mvc.perform(get("/productionQueues?isInitialLoad=" + initial).header("X-Abs-Session", SESSION));
    }

    private ResultActions patchStatus(long id, int status) throws Exception {
        return mvc.perform(patch("/productionQueues/" + id).header("X-Abs-Session", SESSION)
                .contentType(MediaType.APPLICATION_JSON).content("{\"processStatus\":" + status + "}"));
    }

    @Test
    void createStoresServerCreationFields() throws Exception {
        // The body sends creationUserID 99, but the response must show 2 in creationUserID and
        // systemUserID, so the server sets these creation fields itself; new IDs are expected to
        // start at 10000.
        mvc.perform(post("/productionQueues").header("X-Abs-Session", SESSION).contentType(MediaType.APPLICATION_JSON)
                .content("{\"customerID\":71,\"creationUserID\":99}")).andExpect(status().isCreated())
                .andExpect(jsonPath("$.creationUserID").value(2)).andExpect(jsonPath("$.creationTimestamp").exists())
                .andExpect(jsonPath("$.systemUserID").value(2))
                .andExpect(jsonPath("$.id").value(greaterThanOrEqualTo(10000)));
        // A plain non-initial list must already contain the new entry, found by its customer 71.
        list(false).andExpect(jsonPath("$[?(@.customerID == 71)]").exists());
    }

    @Test
    void initialLoadListsOpenEntriesLaterOnlyNew() throws Exception {
        // Entries 700 and 701 belong to the initial load and 702 does not; the next request shows
        // that a later load keeps 700 but drops 701.
        list(true).andExpect(jsonPath(ENTRY, 700).exists()).andExpect(jsonPath(ENTRY, 701).exists())
                .andExpect(jsonPath(ENTRY, 702).doesNotExist());
        list(false).andExpect(jsonPath(ENTRY + ".customerID", 700).value(7)).andExpect(jsonPath(ENTRY, 701).doesNotExist());
    }

    @Test
    void updateStoresStatusOneOrTwoAndIgnoresOthers() throws Exception {
        // Status 2 is stored, and entry 704 then drops out of the initial load below.
        patchStatus(704, 2).andExpect(jsonPath("$.processStatus").value(2));
        // The response echoes status 3, yet the following list still shows entry 705 with status
        // 0, so the value was not stored.
        patchStatus(705, 3).andExpect(jsonPath("$.processStatus").value(3));
        list(true).andExpect(jsonPath(ENTRY, 704).doesNotExist()).andExpect(jsonPath(ENTRY + ".processStatus", 705).value(0));
    }

    @Test
    void cleanUpDeletesEntriesFromBeforeToday() throws Exception {
        mvc.perform(post("/productionQueues/cleanUpOldProductionQueues").header("X-Abs-Session", SESSION))
                .andExpect(status().isOk());
        // Entry 703 must be gone after the cleanup call while 700 remains, so the cleanup keeps
        // some entries.
        list(false).andExpect(jsonPath(ENTRY, 703).doesNotExist()).andExpect(jsonPath(ENTRY, 700).exists());
    }
}
