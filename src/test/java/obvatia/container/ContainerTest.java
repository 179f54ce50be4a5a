/*
 * Drives the container, check-scan, workstation-container, unique-bundle and bundle-product
 * endpoints against the seeded test database. It checks the JSON answers and the rows that the
 * writing calls leave behind. Requests go through call, scan builds the scanned-bundle body, and
 * db reads one number back with plain SQL.
 */
package obvatia.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import obvatia.RestTest;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

class ContainerTest extends RestTest {

    /**
     * Reads the same database the server writes, so side effects can be checked directly.
     */
    @Autowired
    private JdbcTemplate db;

    /**
     * Every request, GETs included, gets the session header, the JSON content type and a body,
     * which is empty when there is none. Any status other than 200 fails here, so tests chain only
     * content checks.
     */
    private ResultActions call(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mvc.perform(request.header("X-Abs-Session", SESSION).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(status().isOk());
    }

    private ResultActions scan(long workstationContainerID, long containerID, String bundle) throws Exception {
        // Example: scan(0, 605, "\"id\":602") posts
        // {"workstationContainerID":0,"container":{"id":605},"uniqueBundle":{"id":602}}. The
        // bundle text is spliced in raw, so it must be JSON members without braces.
        return call(post("/workstationContainers/processScannedBundle"), "{\"workstationContainerID\":" + workstationContainerID
                + ",\"container\":{\"id\":" + containerID + "},\"uniqueBundle\":{" + bundle + "}}");
    }

    private long db(String sql) {
        // queryForObject needs exactly one row, which count and sum queries always give.
        return db.queryForObject(sql, Long.class);
    }

    @Test
    void containerByIDCodeWithTotalWeightAndByBundle() throws Exception {
        // The idCode: prefix looks the container up by its code instead of its numeric ID, and the
        // query flag adds the total weight to the answer.
        call(get("/containers/idCode:C600?loadContainerTotalWeight=true"), "").andExpect(jsonPath("$.id").value(600))
                .andExpect(jsonPath("$.customer.name").value("Customer 600")).andExpect(jsonPath("$.totalWeight").value(13.0))
                .andExpect(jsonPath("$.customer.city").value("Brugge")).andExpect(jsonPath("$.containerType.description").value("Cage"));
        call(get("/containers/uniqueBundleID:610"), "").andExpect(jsonPath("$.primaryID").value("C600"));
    }

    @Test
    void checkScan() throws Exception {
        // Dates arrive as epoch milliseconds, so the expected value is computed with
        // Timestamp.valueOf in the JVM's default time zone.
        call(get("/containerCheckScan/idCode:C600"), "").andExpect(jsonPath("$.container.id").value(600))
                .andExpect(jsonPath("$.departmentDescription").value("Kitchen")).andExpect(jsonPath("$.distributionPointDescription").value("Point 600"))
                .andExpect(jsonPath("$.emptyContainer").value(false))
                .andExpect(jsonPath("$.expectedDeliveryDate").value(Timestamp.valueOf("2030-01-02 00:00:00").getTime()));
        // An unknown code still answers 200, with an empty container instead of an error.
        call(get("/containerCheckScan/idCode:NONE"), "").andExpect(jsonPath("$.container").isEmpty());
    }

    @Test
    void sendToBuffer() throws Exception {
        call(post("/containerCheckScan/601/sendToBuffer"), "");
        assertEquals(4, db("select STAY_ID from CONTAINER where CONTAINER_ID = 601"));
        assertEquals(1, db("select count(*) from CONTAINERSCAN where CONTAINER_ID = 601"));
    }

    @Test
    void sendToCustomerOpensOrReusesNote() throws Exception {
        // db(...) runs only after call has returned, so it reads the note linked to container 603
        // once the request has handled it. Container 602 is expected to land on existing note 600.
        call(post("/containerCheckScan/603/sendToCustomer"), "{\"id\":603,\"distributionPointID\":601}").andExpect(jsonPath("$.noteNumber").value(
                db("select NOTENUMBER from PACKINGNOTE where PACKINGNOTE_ID = (select PACKINGNOTE_ID from PACKINGNOTECONTAINER where CONTAINER_ID = 603)")));
        call(post("/containerCheckScan/602/sendToCustomer"), "{\"id\":602,\"distributionPointID\":600}").andExpect(jsonPath("$.noteNumber").value(600));
    }

    @Test
    void workstationQueueAndBundle() throws Exception {
        // The filter picks the entry with ID 600 whatever the order of the list.
        call(get("/workstationContainers/workstationId:1"), "").andExpect(jsonPath("$[?(@.id == 600)].container.primaryID").value("C604"));
        call(get("/workstationContainers/uniqueBundleId:601"), "").andExpect(jsonPath("$.id").value(600))
                .andExpect(jsonPath("$.workstationDescription").value("Workstation 1")).andExpect(jsonPath("$.container.stay.stayNr").value(51));
    }

    @Test
    void scannedBundleQueuesContainerNotQueuedYet() throws Exception {
        // A workstation container ID of 0 names no queued entry. The answer carries container 605
        // with the bundle's distribution point 601.
        scan(0, 605, "\"id\":602,\"distributionPointID\":601").andExpect(jsonPath("$.container.id").value(605))
                .andExpect(jsonPath("$.container.distributionPointID").value(601));
        assertEquals(1, db("select count(*) from CONTAINERCONTENTBUNDLE where UNIQUEBUNDLE_ID = 602 and CONTAINER_ID = 605"));
        // One scan row of transaction type 553 is expected for the container.
        assertEquals(1, db("select count(*) from CONTAINERSCAN where TRANSACTIONTYPE_ID = 553 and CONTAINER_ID = 605"));
    }

    @Test
    void scannedBundleJoinsQueuedContainer() throws Exception {
        // With an existing queue entry the answer is that entry, and bundle 603 is recorded in
        // container 604.
        scan(600, 604, "\"id\":603").andExpect(jsonPath("$.id").value(600));
        assertEquals(604, db("select CONTAINER_ID from CONTAINERCONTENTBUNDLE where UNIQUEBUNDLE_ID = 603"));
    }

    @Test
    void bufferZoneBundleGetsReplacementOnlyForOpenRejections() throws Exception {
        // Both bundles send the same body apart from their ID. The test data decides that only 606
        // gets type 3 adjustments, which sum to its quantity 3.
        String bufferZone = ",\"quantity\":3,\"customer\":{\"id\":600},\"stay\":{\"stayType\":4,\"stayNr\":30}";
        scan(600, 604, "\"id\":606" + bufferZone);
        scan(600, 604, "\"id\":607" + bufferZone);
        assertEquals(3, db("select sum(QUANTITY) from PRODREPLENISHADJUSTMENT where ADJUSTMENTTYPE = 3 and UNIQUEBUNDLE_ID = 606"));
        assertEquals(0, db("select count(*) from PRODREPLENISHADJUSTMENT where UNIQUEBUNDLE_ID = 607"));
    }

    @Test
    void packRemoveAndClearWrongStay() throws Exception {
        // Packing entry 601 into container 606 gives that container stay 3.
        call(post("/workstationContainers/601/pack"), "{\"id\":601,\"container\":{\"id\":606,\"distributionPointID\":600}}");
        assertEquals(3, db("select STAY_ID from CONTAINER where CONTAINER_ID = 606"));
        call(delete("/workstationContainers/602"), "");
        // Deleting entry 602 resets container 607 to stay 1 with no distribution point, and leaves
        // no adjustment for bundle 604.
        assertEquals(1, db("select count(*) from CONTAINER where CONTAINER_ID = 607 and STAY_ID = 1 and DISTRIBUTIONPOINT_ID is null"));
        assertEquals(0, db("select count(*) from PRODREPLENISHADJUSTMENT where UNIQUEBUNDLE_ID = 604"));
        // The body is the bare number 600. Afterwards exactly one entry, 604, must remain for
        // workstation 600, since db fails on more than one row.
        call(post("/workstationContainers/removeWorkstationContainersWithWrongStay"), "600");
        assertEquals(604, db("select WORKSTATIONCONTAINER_ID from WORKSTATIONCONTAINER where WORKSTATION_ID = 600"));
        assertEquals(0, db("select count(*) from CONTAINERCONTENTBUNDLE where CONTAINER_ID in (607, 608)"));
    }

    @Test
    void uniqueBundles() throws Exception {
        // systemUserID 2 comes from the session, which signs in as user 2.
        call(post("/uniqueBundles"), "{\"primaryID\":\"B-NEW\",\"quantity\":5,\"reasonCode\":{\"id\":1},\"status\":{\"id\":7},\"newItem\":true}")
                .andExpect(jsonPath("$.id").isNumber()).andExpect(jsonPath("$.systemUserID").value(2));
        call(get("/uniqueBundles/idCode:B-NEW"), "").andExpect(jsonPath("$.status.id").value(7)).andExpect(jsonPath("$.newItem").value(true));
        // The new bundle of quantity 5 leaves adjustments summing to -5.
        assertEquals(-5, db("select sum(A.QUANTITY) from PRODREPLENISHADJUSTMENT A join UNIQUEBUNDLE U on U.UNIQUEBUNDLE_ID = A.UNIQUEBUNDLE_ID where U.PRIMARYID = 'B-NEW'"));
        call(post("/uniqueBundles/608/processValidated"), "{\"id\":608,\"primaryID\":\"B608\",\"bundleValidated\":1}");
        assertEquals(1, db("select BUNDLEVALIDATED from UNIQUEBUNDLE where UNIQUEBUNDLE_ID = 608"));
        call(get("/uniqueBundles/idCode:B600"), "").andExpect(jsonPath("$.quantity").value(4))
                .andExpect(jsonPath("$.customer.shortName").value("C600"));
        call(post("/uniqueBundles/609/disconnectUniqueBundleFromContainer?containerID=610"), "");
        assertEquals(0, db("select count(*) from CONTAINERCONTENTBUNDLE where UNIQUEBUNDLE_ID = 609"));
    }

    @Test
    void bundleProducts() throws Exception {
        call(get("/bundleProducts?distributionPointID=600"), "").andExpect(jsonPath("$[0].product.code").value("P600"))
                .andExpect(jsonPath("$[0].productGroup.id").value(600)).andExpect(jsonPath("$[0].finishingMethod.id").value(600))
                .andExpect(jsonPath("$[0].compressedImage.id").value(600)).andExpect(jsonPath("$[0].bundleSize").value(10));
        // Filtering by container gives the packed and rejected quantities instead.
        call(get("/bundleProducts?containerID=600"), "").andExpect(jsonPath("$[0].packedQty").value(4)).andExpect(jsonPath("$[0].rejectedQty").value(2));
        // mvc is used directly because call adds a session and demands 200. With no filter and no
        // session, the answer is 409.
        mvc.perform(get("/bundleProducts")).andExpect(status().isConflict()).andExpect(content().string("Invalid Request!"));
    }
}
