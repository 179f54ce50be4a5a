/*
 * Drives the packing note, line, container and correction note endpoints through MockMvc. Requests
 * go through two helpers: send attaches the session header and a JSON body, and process builds a
 * minimal process body from an id, a timestamp and one line. Several tests chain calls, reading an
 * id or a whole JSON answer from one response and using it to address or fill the next request.
 * The timestamp T must match the stored note for processing to pass; a shifted value is expected
 * to be refused.
 */
package obvatia.delivery;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.greaterThan;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.sql.Timestamp;

import obvatia.RestTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.ResultActions;

import com.jayway.jsonpath.JsonPath;

class PackingNoteTest extends RestTest {

	/**
	 * Sent as the note timestamp in park and process bodies. T + 1 in the guard test is expected
	 * to be refused with a "changed by SYSTEM" conflict.
	 */
	private static final long T = Timestamp.valueOf("2024-01-01 10:00:00").getTime();
	/**
	 * Used as the deliveryDate in epoch milliseconds, at midnight in the JVM's time zone.
	 */
	private static final long DAY = Timestamp.valueOf("2024-06-01 00:00:00").getTime();

	/**
	 * Every request goes with the shared session header and a JSON content type. This holds even
	 * where the body is the empty string, as with lock, unlock and delete.
	 */
	private ResultActions send(MockHttpServletRequestBuilder request, String body) throws Exception {
		return mvc.perform(request.header("X-Abs-Session", SESSION).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * The id appears both in the path and in the body. The single line sets only its id and
	 * deliveredQuantity.
	 */
	private ResultActions process(long id, long timestamp, long lineID, int delivered) throws Exception {
		return send(post("/packingNotes/" + id + "/process"), "{\"id\":" + id + ",\"timestamp\":" + timestamp
				+ ",\"packingNoteLines\":[{\"id\":" + lineID + ",\"deliveredQuantity\":" + delivered + "}]}");
	}

	@Test
	void getByNumberWithContainersOnlyWhenAsked() throws Exception {
		// With loadContainers=true the containers are filled in, here with containerID 77.
		mvc.perform(get("/packingNotes/number:500?loadContainers=true")).andExpect(jsonPath("$.id").value(500))
				.andExpect(jsonPath("$.packingNoteContainers[0].containerID").value(77));
		// Without the flag, packingNoteContainers is still present in the answer, but as an empty
		// array.
		mvc.perform(get("/packingNotes/number:500")).andExpect(jsonPath("$.packingNoteContainers.length()").value(0));
	}

	@Test
	void createManualNoteWithPlannedRoute() throws Exception {
		// A manual note answers 201 with a new note number above 9999 and statusID 510. The
		// planned route and stop go in a nested noteDeliveryInfo object.
		String json = send(post("/packingNotes"), "{\"customerID\":500,\"departmentID\":500,\"distributionPointID\":500,\"deliveryDate\":" + DAY
				+ ",\"noteDeliveryInfo\":{\"plannedOutRouteID\":7,\"plannedOutRouteStopNumber\":3}}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.noteNumber").value(greaterThan(9999)))
				.andExpect(jsonPath("$.statusID").value(510)).andReturn().getResponse().getContentAsString();
		// The new id is read from the creation answer, so the process call can address this note.
		long id = ((Number) JsonPath.read(json, "$.id")).longValue();
		// The complete creation answer is posted back as the process body. The route 7 and stop 3
		// given at creation are thus expected to reappear flat in the processed result.
		send(post("/packingNotes/" + id + "/process"), json).andExpect(jsonPath("$.plannedOutRouteID").value(7))
				.andExpect(jsonPath("$.plannedOutRouteStopNumber").value(3));
	}

	@Test
	void lockHoldsTheNoteForTheSessionsWorkstation() throws Exception {
		// The lock answer describes the workstation of the test session.
		send(post("/packingNotes/500/lock"), "").andExpect(jsonPath("$.description").value("Workstation 1")).andExpect(jsonPath("$.code").value("WS1"));
		// A request with a different session header, sent while the first session holds the lock,
		// must get 409. This call must therefore come before the unlock.
		mvc.perform(post("/packingNotes/500/lock").header("X-Abs-Session", "2:500:1")).andExpect(status().isConflict());
		send(post("/packingNotes/500/unlock"), "").andExpect(jsonPath("$.id").value(1));
		// Once the lock is released, an unlock from the other session answers 200.
		mvc.perform(post("/packingNotes/500/unlock").header("X-Abs-Session", "2:500:1")).andExpect(status().isOk());
	}

	@Test
	void parkStoresLinesAndMarksParked() throws Exception {
		send(post("/packingNotes/502/park"), "{\"id\":502,\"timestamp\":" + T + ",\"packingNoteLines\":[{\"id\":502,\"deliveredQuantity\":7}]}")
				.andExpect(status().isOk());
		// The two reads confirm that parking set the parked flag and kept the line quantity.
		mvc.perform(get("/packingNotes/number:502")).andExpect(jsonPath("$.parked").value(true));
		mvc.perform(get("/packingNoteLines?packingNoteID=502")).andExpect(jsonPath("$[0].deliveredQuantity").value(7));
	}

	@Test
	void processGeneratesConsignmentNoteWhenCustomerNeedsOne() throws Exception {
		// Processing note 503 returns the note number, stop number 4 and a consignment note number
		// above 9999.
		process(503, T, 503, 4).andExpect(jsonPath("$.noteNumber").value(503)).andExpect(jsonPath("$.plannedOutRouteStopNumber").value(4))
				.andExpect(jsonPath("$.consignmentNoteNumber").value(greaterThan(9999)));
		// After processing, the note is expected at statusID 530 with the delivered quantity of 4
		// stored.
		mvc.perform(get("/packingNotes/number:503")).andExpect(jsonPath("$.statusID").value(530));
		mvc.perform(get("/packingNoteLines?packingNoteID=503")).andExpect(jsonPath("$[0].deliveredQuantity").value(4));
		// Note 504, processed with no lines at all, is expected to return -1 as its
		// consignmentNoteNumber.
		send(post("/packingNotes/504/process"), "{\"id\":504,\"timestamp\":" + T + "}").andExpect(jsonPath("$.consignmentNoteNumber").value(-1));
	}

	@Test
	void linesAreListedCreatedAndDelivered() throws Exception {
		mvc.perform(get("/packingNoteLines?packingNoteID=505")).andExpect(jsonPath("$[0].productCode").value("P500"));
		// Posting a list of new lines returns them with newly assigned ids above 9999.
		send(post("/packingNoteLines?packingNoteID=505"), "[{\"productID\":501,\"quantity\":2}]").andExpect(jsonPath("$[0].id").value(greaterThan(9999)));
		// Updating the delivered amount is expected to return the line with quantity 3 and
		// systemUserID 2.
		send(post("/packingNoteLines/updateDeliveredAmount?packingNoteID=505"), "[{\"id\":505,\"productID\":500,\"deliveredQuantity\":3}]")
				.andExpect(jsonPath("$[0].deliveredQuantity").value(3)).andExpect(jsonPath("$[0].systemUserID").value(2));
	}

	@Test
	void containersAreAddedUpdatedAndRemoved() throws Exception {
		// The new container's id is read from the answer to address the patch and delete that
		// follow.
		String json = send(post("/packingNoteContainers?packingNoteID=506"), "{\"containerID\":79,\"weight\":12.5}")
				.andReturn().getResponse().getContentAsString();
		long id = ((Number) JsonPath.read(json, "$.id")).longValue();
		// Weight is sent as the integer 20 and is expected back as the number 20.0.
		send(patch("/packingNoteContainers/" + id), "{\"id\":" + id + ",\"containerID\":79,\"weight\":20}").andExpect(jsonPath("$.weight").value(20.0));
		// Delete answers the containers still on the note: exactly one, with containerID 78.
		send(delete("/packingNoteContainers/" + id), "").andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].containerID").value(78));
	}

	@Test
	void correctionNotesAreCreatedProcessedAndValidated() throws Exception {
		// The body gives only the corrected note and one line. The expected customerID 500 is thus
		// taken over from note 507.
		String json = send(post("/correctionNotes"), "{\"correctedPackingNoteID\":507,\"packingNoteLines\":[{\"productID\":500,\"deliveredQuantity\":2}]}")
				.andExpect(status().isCreated()).andExpect(jsonPath("$.customerID").value(500))
				.andExpect(jsonPath("$.noteNumber").value(greaterThan(9999))).andReturn().getResponse().getContentAsString();
		// The correction note must have exactly one line, with the same id as the line in the
		// creation answer. The cast to Object selects the value(Object) overload for the untyped
		// JsonPath.read result.
		mvc.perform(get("/correctionNoteLines?packingNoteID=" + JsonPath.read(json, "$.id"))).andExpect(jsonPath("$.length()").value(1))
				.andExpect(jsonPath("$[0].id").value((Object) JsonPath.read(json, "$.packingNoteLines[0].id")));
		send(post("/correctionNotes/508/process"), "{\"id\":508,\"timestamp\":" + T + ",\"packingNoteLines\":[{\"id\":509,\"deliveredQuantity\":1}]}")
				.andExpect(jsonPath("$.statusID").value(530));
		// Validation answers a JSON string literal, quotes included: an error for note 510, a
		// warning for 509 and OK for 504.
		mvc.perform(get("/correctionNotes/510/validation")).andExpect(content().string("\"ERROR_DELIVERY_NOTE_ALREADY_INVOICED\""));
		mvc.perform(get("/correctionNotes/509/validation")).andExpect(content().string("\"WARNING_DELIVERY_NOTE_ALREADY_CORRECTED\""));
		mvc.perform(get("/correctionNotes/504/validation")).andExpect(content().string("\"OK\""));
		mvc.perform(get("/correctionNoteLines?packingNoteID=507")).andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].id").value(507));
	}

	@Test
	void productsForPackingNoteLeaveOutOtherPointsAndProductsOnTheNote() throws Exception {
		// Only product P501 may be offered for note 502 at point 500 on that day.
		mvc.perform(get("/products/productsForPackingNote?packingNoteID=502&distributionPointID=500&customerID=500&deliveryDate=" + DAY))
				.andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].code").value("P501"));
	}

	@Test
	void guardsRefuseBeforeTheHandlerRuns() throws Exception {
		// Id 0 is refused with 409 and a plain text message rather than JSON.
		send(post("/packingNotes/0/lock"), "").andExpect(status().isConflict()).andExpect(content().string("Invalid packing note."));
		// Notes 507 and 512 give the same message; only the text is checked here, not the status.
		send(post("/packingNotes/507/lock"), "").andExpect(content().string("The packing note has been processed or cancelled."));
		send(post("/packingNotes/512/lock"), "").andExpect(content().string("The packing note has been processed or cancelled."));
		// Note 506 is held by another workstation, which is named in the message.
		send(post("/packingNotes/506/lock"), "").andExpect(status().isConflict())
				.andExpect(content().string("Error Packing/delivery note is being processed by workstation WS500 Packing table"));
		// Processing with T + 1 instead of the stored timestamp ends in 409, with a message naming
		// SYSTEM as the one who changed the note.
		process(505, T + 1, 505, 1).andExpect(status().isConflict()).andExpect(content().string(containsString("changed by SYSTEM")));
	}
}
