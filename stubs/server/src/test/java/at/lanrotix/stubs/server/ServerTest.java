// Self-check of the stand-in for the app's backend: starts it on a free port and runs a few flows over HTTP.
package at.lanrotix.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static at.lanrotix.stubs.server.Main.JSON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ServerTest {
	private static Main.Running server;
	private static String base;
	private final HttpClient http = HttpClient.newHttpClient();

	@BeforeClass
	public static void start() throws Exception {
		server = Main.start(0);
		base = "http://127.0.0.1:" + server.port() + "/rest/tenant/cubtlrfpbs6v9zd5fvjglql32/scoped/";
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	private HttpResponse<String> send(String method, String path, String token, String body, String contentType) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(base + path))
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
				.header("Accept-version", "lanrotix.student.classCourse.full-2.0");
		if (body != null) request.header("Content-Type", contentType);
		if (token != null) request.header("Authorization", "Bearer " + token);
		return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	private JsonNode call(String method, String path, String token, String json, int expected) throws Exception {
		HttpResponse<String> response = send(method, path, token, json, "application/json; charset=UTF-8");
		assertEquals(method + " " + path + ": " + response.body(), expected, response.statusCode());
		return response.body().isEmpty() ? null : JSON.readTree(response.body());
	}

	private static String reason(JsonNode error) {
		return error.path("errors").path(0).path("reason").asText();
	}

	/** Logs in by recovery code and extends the token, as the app does; returns the extended token. */
	private String login(String code) throws Exception {
		JsonNode auth = call("POST", "common/auth/bycode", null, "{\"authenticationCode\":\"" + code + "\"}", 200);
		HttpResponse<String> extended = send("POST", "common/auth/tokens/extend", null, auth.get("token").asText(), "text/plain; charset=UTF-8");
		assertEquals(200, extended.statusCode());
		assertNotEquals(auth.get("token").asText(), extended.body());
		return extended.body();
	}

	private String loginWithPassword(String email, String password) throws Exception {
		JsonNode auth = call("POST", "common/auth", null, "{\"email\":\"" + email + "\",\"phoneNumber\":null,\"password\":\"" + password + "\"}", 200);
		return auth.get("token").asText();
	}

	@Test
	public void nicknameRegistrationThenCodeLogin() throws Exception {
		JsonNode user = call("POST", "common/user", null, "{\"method\":{\"type\":\"regular_with_nickname_and_age\",\"credentials\":"
				+ "{\"nickname\":\"Mia\",\"age\":10}},\"profile\":null,\"consent\":null,\"misc\":{\"deviceLanguage\":\"de\"}}", 200);
		String code = user.get("authenticationCode").asText();
		assertTrue(code, code.matches("[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{4}"));

		String token = login(code.toUpperCase());
		JsonNode info = call("GET", "common/user/" + user.get("id").asLong(), token, null, 200);
		assertEquals("Mia", info.get("nickname").asText());
		assertEquals(10, info.get("age").asInt());
		assertEquals("unauthorized", reason(call("GET", "student/classcourse", null, null, 401)));
	}

	@Test
	public void wrongCodeAndWrongPasswordAreRefused() throws Exception {
		assertEquals("invalid_authentication_code", reason(call("POST", "common/auth/bycode", null, "{\"authenticationCode\":\"abcd-efgh-jkmn\"}", 401)));
		assertEquals("invalid_password", reason(call("POST", "common/auth", null,
				"{\"email\":\"anna.berger@example.com\",\"phoneNumber\":null,\"password\":\"falsch123\"}", 401)));
		assertEquals("google_user_does_not_exist", reason(call("POST", "common/auth/google", null, "\"id-token\"", 404)));
	}

	@Test
	public void fullCourseHasEveryQuestionTypeAndEvaluationQuest() throws Exception {
		String token = login("lena-2b2b-0001");
		JsonNode changes = call("POST", "student/classcourse/changes", token, "{\"1003\":1,\"4711\":1}", 200);
		assertEquals("[{\"classCourseId\":1001,\"syncAction\":\"CREATE\"},{\"classCourseId\":1003,\"syncAction\":\"UPDATE\"},"
				+ "{\"classCourseId\":4711,\"syncAction\":\"DELETE\"}]", changes.toString());

		JsonNode course = call("GET", "student/classcourse/1001/full?textblockPictureFormat=SVG&archivedSkipContent=true", token, null, 200);
		assertEquals("NORMAL", course.get("type").asText());
		java.util.Set<String> types = new java.util.TreeSet<>();
		course.at("/content/chapters").forEach(ch -> ch.get("content").forEach(l -> l.get("content").forEach(q -> types.add(q.get("type").asText()))));
		assertEquals("[CLOZE, DECISION, ELIMINATION, MULTIPLE_CHOICE, OPEN, PAIRING, PAIR_CLOZE, SEMI_OPEN]", types.toString());
		assertEquals(3, course.at("/content/evaluationQuestions").size());
		assertEquals("c1001-eqi-kapitel-1", course.at("/classContent/classEvaluationQuestInstances/0/id").asText());
		assertEquals("not_registered", reason(call("GET", "student/classcourse/2001/full", token, null, 403)));
	}

	@Test
	public void postedAttemptCountsOnTheLeaderboard() throws Exception {
		String token = login("maxi-2b2b-0002");
		JsonNode before = call("GET", "student/classcourse/1001/leaderboard", token, null, 200);
		assertEquals(2, before.at("/ownPosition/position").asInt());

		call("POST", "student/questattempt/course/1001/chapter/2/quest/1", token, "{\"courseId\":1001,\"chapterNumber\":2,\"questNumber\":1,"
				+ "\"timestamp\":\"2024-05-02T10:00:00.000+02:00\",\"level\":\"GOLD\",\"questionAttempts\":[{\"number\":1,\"stars\":2,\"attempts\":1},"
				+ "{\"number\":2,\"stars\":1,\"attempts\":1},{\"number\":3,\"stars\":2,\"attempts\":1}]}", 200);
		JsonNode after = call("GET", "student/classcourse/1001/leaderboard", token, null, 200);
		assertEquals(1, after.at("/ownPosition/position").asInt());
		assertEquals(3 * 5 + 3, after.at("/ownPosition/score").asDouble(), 0.001);
		assertEquals(5, after.at("/ownPosition/goldNuts").asDouble(), 0.001);
		assertTrue(after.at("/topStudents/0/ownScore").asBoolean());

		JsonNode relevant = call("GET", "student/questattempt/course/1001/relevant", token, null, 200);
		assertEquals(2, relevant.size());
		assertEquals("GOLD", relevant.at("/1/last/level").asText());
	}

	@Test
	public void vouchers() throws Exception {
		String token = loginWithPassword("anna.berger@example.com", "Lanrotix2024");
		assertEquals("voucher_expired", reason(call("POST", "teacher/voucher/redeem", token,
				"{\"code\":\"PHYS-ABGELAUFEN\",\"target\":{\"type\":\"student_course\",\"courseId\":null}}", 400)));
		assertEquals("voucher_invalid_course", reason(call("POST", "teacher/voucher/redeem", token,
				"{\"code\":\"PHYS-GUTSCHEIN\",\"target\":{\"type\":\"student_course\",\"courseId\":12}}", 400)));
		call("POST", "teacher/voucher/redeem", token, "{\"code\":\"NIX\",\"target\":{\"type\":\"student_course\",\"courseId\":13}}", 404);

		JsonNode redeemed = call("POST", "teacher/voucher/redeem", token, "{\"code\":\"phys-gutschein\",\"target\":{\"type\":\"student_course\",\"courseId\":13}}", 200);
		assertEquals("student_course", redeemed.get("type").asText());
		assertEquals(2001, redeemed.at("/classCourse/id").asLong());
		JsonNode changes = call("POST", "student/classcourse/changes", token, "{}", 200);
		assertTrue(changes.toString(), changes.toString().contains("{\"classCourseId\":2001,\"syncAction\":\"CREATE\"}"));
		assertEquals("voucher_redeemed_by_this_user", reason(call("POST", "teacher/voucher/redeem", token,
				"{\"code\":\"PHYS-GUTSCHEIN\",\"target\":{\"type\":\"student_course\",\"courseId\":13}}", 400)));
	}

	@Test
	public void versionAndPurchase() throws Exception {
		JsonNode version = call("GET", "common/newestVersion?os=ANDROID&version=20500", null, null, 200);
		assertTrue(version.get("newerVersionExists").asBoolean());
		assertFalse(version.get("mustUpdate").asBoolean());
		assertFalse(call("GET", "common/newestVersion?os=ANDROID&version=20600", null, null, 200).get("newerVersionExists").asBoolean());

		String token = login("maxi-2b2b-0002");
		assertEquals("purchase_token_not_valid", reason(call("POST", "student/classcourse/purchase", token,
				"{\"os\":\"ANDROID\",\"productId\":\"at.lanrotix.store.physik1\",\"purchaseToken\":\"made-up\"}", 400)));
		assertEquals(2003, call("POST", "student/classcourse/register", token, "FREE-CHEM", 200).get("id").asLong());
	}
}
