// Stand-in for the app's backend: users, tokens, courses, attempts, store, vouchers, quizzes and versions,
// kept in memory and computed from each request and the data of data.json.
package at.lanrotix.stubs.server;

import at.lanrotix.stubs.server.Main.Fail;
import at.lanrotix.stubs.server.Main.Handler;
import at.lanrotix.stubs.server.Main.Req;
import at.lanrotix.stubs.server.Main.Resp;
import at.lanrotix.stubs.server.Main.Router;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

import static at.lanrotix.stubs.server.Main.JSON;

/**
 * Serves the app's HTTP API from memory: the constructor loads courses, class courses, quizzes,
 * vouchers and seeded users with their attempts from the data.json tree, and routes() registers
 * each handler so it runs under this object's lock, never interleaving on the shared maps. A
 * request's Bearer token is looked up in sessions, which only extend and logout ever shrink.
 * Confirmation links are not mailed but appended to the outbox that tests read. Google, Facebook
 * and Apple sign-ins and registrations are always refused, and a purchase passes only with an
 * unspent token listed under purchaseTokens in data.json.
 */
public final class Backend {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	private static final Pattern PHONE = Pattern.compile("\\+[1-9]\\d{6,14}");
	private static final Set<String> LEVELS = Set.of("NONE", "BRONZE", "SILVER", "GOLD", "DONE");
	private static final Map<String, Integer> MULTIPLIER = Map.of("NONE", 0, "BRONZE", 1, "SILVER", 2, "GOLD", 3, "DONE", 4);
	private static final Set<String> TAGS = Set.of("STUDENT", "TEACHER", "INSTRUCTOR");
	private static final String FULL_VERSION = "lanrotix.student.classCourse.full-";
	private static final Duration TOKEN_LIFETIME = Duration.ofHours(48);
	private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

	private final JsonNode data;
	private final Instant started = Instant.now();
	private final SecureRandom random = new SecureRandom();
	private final Map<Long, JsonNode> courses = new HashMap<>();
	private final Map<Long, JsonNode> classCourses = new LinkedHashMap<>();
	private final Map<Long, JsonNode[]> quizzes = new LinkedHashMap<>();

	private final Map<Long, User> users = new LinkedHashMap<>();
	private final Map<String, Long> sessions = new HashMap<>();
	private final Map<String, Confirmation> confirmations = new HashMap<>();
	private final Map<Long, Set<Long>> members = new HashMap<>();
	private final Map<String, ObjectNode> studentStatus = new HashMap<>();
	private final List<Attempt> attempts = new ArrayList<>();
	private final List<ObjectNode> evaluationAttempts = new ArrayList<>();
	private final Map<String, ObjectNode> helpRequests = new HashMap<>();
	private final Map<String, QuizRun> quizRuns = new HashMap<>();
	private final Map<String, Voucher> vouchers = new LinkedHashMap<>();
	private final Set<String> tickets = new HashSet<>();
	private final Set<String> spentPurchaseTokens = new HashSet<>();
	private final List<ObjectNode> outbox = new ArrayList<>();
	private long nextUserId = 100;

	static final class User {
		long id;
		String nickname, firstName, lastName, email, phone, country, authCode, passwordHash, pendingEmail, pendingPasswordHash;
		String parentName, language;
		Integer age;
		List<String> tags = new ArrayList<>();
		boolean active = true, consent;
		final Set<String> fcmTokens = new LinkedHashSet<>();
	}

	record Confirmation(String token, String kind, long userId, Instant created, boolean[] used) {
	}

	record Attempt(long userId, long classCourseId, long chapter, long quest, Instant time, ObjectNode json) {
	}

	static final class QuizRun {
		final Map<Integer, ObjectNode> answers = new TreeMap<>();
		Instant submitted;
	}

	static final class Voucher {
		String code, type;
		long course;
		Long classCourse, redeemedBy;
		Instant expires;
	}

	Backend(JsonNode data) {
		this.data = data;
		data.path("courses").forEach(c -> courses.put(c.path("id").asLong(), c));
		data.path("classCourses").forEach(cc -> {
			classCourses.put(cc.path("id").asLong(), cc);
			cc.path("quizzes").forEach(q -> quizzes.put(q.path("id").asLong(), new JsonNode[]{cc, q}));
		});
		for (JsonNode v : data.path("vouchers")) {
			Voucher voucher = new Voucher();
			voucher.code = v.path("code").asText().toUpperCase(Locale.ROOT);
			voucher.type = v.path("type").asText("student_course");
			voucher.course = v.path("course").asLong();
			voucher.classCourse = v.hasNonNull("classCourse") ? v.get("classCourse").asLong() : null;
			voucher.redeemedBy = v.hasNonNull("redeemedBy") ? v.get("redeemedBy").asLong() : null;
			voucher.expires = v.hasNonNull("expires") ? Instant.parse(v.get("expires").asText()) : null;
			vouchers.put(voucher.code, voucher);
		}
		for (JsonNode s : data.path("users")) {
			User u = new User();
			u.id = s.path("id").asLong();
			u.nickname = s.path("nickname").asText(null);
			u.firstName = s.path("firstName").asText(null);
			u.lastName = s.path("lastName").asText(null);
			u.email = s.path("email").asText(null);
			u.phone = s.path("phoneNumber").asText(null);
			u.country = s.path("country").asText(null);
			u.age = s.hasNonNull("age") ? s.get("age").asInt() : null;
			u.authCode = s.path("code").asText(null);
			u.consent = true;
			s.path("tags").forEach(t -> u.tags.add(t.asText()));
			if (s.hasNonNull("password")) u.passwordHash = hash(s.get("password").asText());
			users.put(u.id, u);
			nextUserId = Math.max(nextUserId, u.id + 1);
			s.path("courses").forEach(c -> members(c.asLong()).add(u.id));
			for (JsonNode a : s.path("attempts")) {
				ObjectNode json = JSON.createObjectNode();
				Instant time = started.minus(Duration.ofDays(a.path("daysAgo").asLong()));
				json.put("courseId", a.path("course").asLong()).put("chapterNumber", a.path("chapter").asLong())
						.put("questNumber", a.path("quest").asLong()).put("timestamp", iso(time)).put("level", a.path("level").asText());
				ArrayNode qa = json.putArray("questionAttempts");
				int n = 0;
				for (JsonNode stars : a.path("stars")) qa.addObject().put("number", ++n).put("stars", stars.floatValue()).put("attempts", 1);
				attempts.add(new Attempt(u.id, a.path("course").asLong(), a.path("chapter").asLong(), a.path("quest").asLong(), time, json));
			}
		}
	}

	void routes(Router router) {
		on(router, "POST", "common/auth", this::loginWithPassword);
		on(router, "POST", "common/auth/bycode", this::loginWithCode);
		for (String provider : List.of("google", "facebook", "apple")) {
			on(router, "POST", "common/auth/" + provider, req -> {
				throw new Fail(404, provider + "_user_does_not_exist", "No account is linked to this " + provider + " sign-in; sign up first");
			});
		}
		on(router, "POST", "common/auth/tokens/extend", this::extendToken);
		on(router, "POST", "common/auth/logout", this::logout);
		on(router, "POST", "common/user/confirmRegistration", req -> confirm(req, "registration"));
		on(router, "POST", "common/user/confirmMailAddressForAccountUpgrade", req -> confirm(req, "mail"));
		on(router, "POST", "common/user", this::register);
		on(router, "GET", "common/user/{userId}", req -> userInfo(ownUser(req)));
		on(router, "PUT", "common/user/{userId}", this::updateUser);
		on(router, "POST", "common/user/validatecredentials", this::validateCredentials);
		on(router, "POST", "common/user/validateprofile", this::validateProfile);
		on(router, "POST", "common/user/changeToFullUser", this::changeToFullUser);
		on(router, "POST", "common/user/fcmtoken", this::fcmToken);
		on(router, "GET", "common/newestVersion", this::newestVersion);
		on(router, "GET", "common/metadata/types/{lang}", this::storeFilters);

		on(router, "POST", "student/classcourse/changes", this::changes);
		on(router, "GET", "student/classcourse", req -> {
			ArrayNode out = JSON.createArrayNode();
			coursesOf(auth(req)).forEach(id -> out.add(info(classCourses.get(id))));
			return out;
		});
		on(router, "GET", "student/classcourse/{id}", req -> info(memberCourse(auth(req), req.longParam("id"))));
		on(router, "DELETE", "student/classcourse/{id}", this::leave);
		on(router, "GET", "student/classcourse/{id}/full", this::fullCourse);
		on(router, "GET", "student/classcourse/{id}/classStatus", this::classStatus);
		on(router, "GET", "student/classcourse/{id}/studentStatus", req -> {
			User u = auth(req);
			return status(u, memberCourse(u, req.longParam("id")).path("id").asLong());
		});
		on(router, "POST", "student/classcourse/{id}/studentStatus", this::setStudentStatus);
		on(router, "GET", "student/classcourse/{id}/leaderboard", this::leaderboard);
		on(router, "GET", "student/classcourse/{id}/email_of_authors", req -> {
			JsonNode cc = memberCourse(auth(req), req.longParam("id"));
			return course(cc).path("authors");
		});
		on(router, "GET", "student/classcourse/forpurchase", this::storeCourses);
		on(router, "GET", "student/classcourse/{id}/forpurchase", this::storeCourse);
		on(router, "POST", "student/classcourse/purchase", this::purchase);
		on(router, "POST", "student/classcourse/findbyregistrationcode", req -> {
			auth(req);
			return info(byCode(req.text()));
		});
		on(router, "POST", "student/classcourse/register", this::registerByCode);
		on(router, "POST", "teacher/voucher/redeem", this::redeemVoucher);

		on(router, "POST", "student/questattempt/course/{c}/chapter/{ch}/quest/{l}", this::postAttempt);
		on(router, "GET", "student/questattempt/course/{c}/relevant", this::relevantAttempts);
		on(router, "GET", "student/classcourse/{c}/classEvaluationQuestInstanceAttempt", this::evaluationAttempts);
		on(router, "POST", "student/classEvaluationQuestInstanceAttempt", this::postEvaluationAttempt);
		on(router, "GET", "student/classcourse/{c}/classchapter/{ch}/classquest/{l}/question/{q}/help", req -> help(req, false));
		on(router, "PUT", "student/classcourse/{c}/classchapter/{ch}/classquest/{l}/question/{q}/help", req -> help(req, true));

		on(router, "GET", "student/testruns", this::quizList);
		on(router, "GET", "student/testruns/{id}", this::quiz);
		on(router, "POST", "student/testruns/{id}/answers", this::answerQuiz);
		on(router, "GET", "student/testruns/{id}/answers", req -> {
			ObjectNode out = JSON.createObjectNode();
			run(auth(req), quizParts(req)).answers.forEach((n, a) -> out.set(String.valueOf(n), a));
			return out;
		});
		on(router, "GET", "student/testruns/{id}/answers/{n}", req -> {
			ObjectNode a = run(auth(req), quizParts(req)).answers.get((int) req.longParam("n"));
			if (a == null) throw new Fail(404, "testrun_answer_not_found", "No answer for this question yet");
			return a;
		});
		on(router, "POST", "student/testruns/{id}/submission", this::submitQuiz);

		// Not part of the app's API: what the stand-in would have sent by mail or SMS, the caller's FCM tokens, the video pages and question audio.
		on(router, "GET", "/stub/outbox", req -> JSON.valueToTree(outbox));
		on(router, "GET", "/stub/fcmtokens", req -> JSON.valueToTree(fcmTokens(auth(req).id)));
		// a new release of an OS's app (version, minimumSupported, message); answers the one it replaces
		on(router, "PUT", "/stub/newestVersion/{os}", req -> ((ObjectNode) data.path("newestVersion")).replace(req.param("os").toUpperCase(Locale.ROOT), req.json()));
		on(router, "GET", "/media/video/{name}", req -> new Resp(200, "text/html; charset=utf-8",
				("<html><body><h1>Video: " + req.param("name").replaceAll("[^A-Za-z0-9-]", "") + "</h1></body></html>")
						.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
		on(router, "GET", "/media/audio/{name}", req -> new Resp(200, "audio/wav", silentWav(8000)));
	}

	/** A question's audio: half a second of silence (8 kHz, 8 bit, mono) as a WAV file. */
	private static byte[] silentWav(int rate) {
		int samples = rate / 2;
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
		while (b.hasRemaining()) b.put((byte) 0x80);
		return b.array();
	}

	private void on(Router router, String method, String pattern, Handler handler) {
		router.on(method, pattern, req -> {
			synchronized (this) {
				return handler.handle(req);
			}
		});
	}

	/** What the stand-in "sent" (confirmation links by mail or SMS), newest last. */
	public synchronized List<ObjectNode> outbox() {
		return new ArrayList<>(outbox);
	}

	// ---- users and tokens ----

	private User auth(Req req) {
		String header = req.header("Authorization");
		if (header == null || !header.startsWith("Bearer ")) throw new Fail(401, "unauthorized", "Authorization: Bearer <token> required");
		Long id = sessions.get(header.substring("Bearer ".length()).trim());
		if (id == null) throw new Fail(401, "token_invalid", "Unknown or expired token");
		return users.get(id);
	}

	private User ownUser(Req req) {
		User u = auth(req);
		if (!String.valueOf(u.id).equals(req.param("userId"))) throw new Fail(403, "forbidden", "Not your account");
		return u;
	}

	private ObjectNode session(User u) {
		String token = newToken();
		sessions.put(token, u.id);
		ObjectNode out = JSON.createObjectNode();
		out.put("userUniqueId", String.valueOf(u.id)).put("token", token);
		return out;
	}

	private String newToken() {
		byte[] bytes = new byte[24];
		random.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	private String newAuthCode() {
		String alphabet = "abcdefghjkmnpqrstuvwxyz23456789";
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			if (i == 4 || i == 8) code.append('-');
			code.append(alphabet.charAt(random.nextInt(alphabet.length())));
		}
		return users.values().stream().anyMatch(u -> code.toString().equals(u.authCode)) ? newAuthCode() : code.toString();
	}

	private static String normalizeCode(String code) {
		return code == null ? "" : code.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
	}

	private String hash(String password) {
		byte[] salt = new byte[16];
		random.nextBytes(salt);
		return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(pbkdf2(password, salt));
	}

	private static boolean verify(String password, String stored) {
		if (stored == null) return false;
		String[] parts = stored.split(":");
		return MessageDigest.isEqual(pbkdf2(password, Base64.getDecoder().decode(parts[0])), Base64.getDecoder().decode(parts[1]));
	}

	private static byte[] pbkdf2(String password, byte[] salt) {
		try {
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).getEncoded();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String phone(String raw) {
		String p = raw.replaceAll("[\\s()/-]", "");
		if (p.startsWith("00")) p = "+" + p.substring(2);
		if (!PHONE.matcher(p).matches()) throw new Fail(400, "phone_number_invalid", "Not a valid international phone number: " + raw);
		return p;
	}

	private User byEmail(String email) {
		return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
	}

	private Object loginWithPassword(Req req) {
		JsonNode b = req.json();
		String email = text(b, "email"), phone = text(b, "phoneNumber"), password = text(b, "password");
		if (password == null) throw new Fail(400, "password_missing", "Password required");
		User u;
		if (email != null) {
			u = byEmail(email);
			if (u == null) {
				if (users.values().stream().anyMatch(x -> email.equalsIgnoreCase(x.pendingEmail))) {
					throw new Fail(403, "only_auth_code_login_enabled", "This account signs in with its recovery code until the e-mail is confirmed");
				}
				throw new Fail(404, "email_does_not_exist", "No account with this e-mail address");
			}
		} else if (phone != null) {
			String p = phone(phone);
			u = users.values().stream().filter(x -> p.equals(x.phone)).findFirst()
					.orElseThrow(() -> new Fail(404, "phone_number_does_not_exist", "No account with this phone number"));
		} else {
			throw new Fail(400, "identifier_missing", "E-mail or phone number required");
		}
		if (u.passwordHash == null) throw new Fail(400, "no_password_set", "This account has no password");
		if (!verify(password, u.passwordHash)) throw new Fail(401, "invalid_password", "Wrong password");
		if (!u.active) throw new Fail(403, "user_not_active", "Confirm the registration first");
		return session(u);
	}

	private Object loginWithCode(Req req) {
		String code = normalizeCode(text(req.json(), "authenticationCode"));
		User u = code.isEmpty() ? null : users.values().stream().filter(x -> code.equals(normalizeCode(x.authCode))).findFirst().orElse(null);
		if (u == null) throw new Fail(401, "invalid_authentication_code", "Unknown recovery code");
		return session(u);
	}

	/** The app sends the token it got as the raw body; the answer is the new token as plain text. */
	private Object extendToken(Req req) {
		String token = req.text().replaceFirst("^Bearer\\s+", "");
		if (!sessions.containsKey(token)) {
			String header = req.header("Authorization");
			token = header == null ? "" : header.replaceFirst("^Bearer\\s+", "").trim();
		}
		Long id = sessions.remove(token);
		if (id == null) throw new Fail(401, "token_invalid", "Unknown or expired token");
		String fresh = newToken();
		sessions.put(fresh, id);
		return Resp.text(fresh);
	}

	private Object logout(Req req) {
		String header = req.header("Authorization");
		String token = header != null ? header.replaceFirst("^Bearer\\s+", "").trim() : req.text();
		if (sessions.remove(token) == null) throw new Fail(401, "token_invalid", "Unknown or expired token");
		return null;
	}

	private Object confirm(Req req, String kind) {
		Confirmation c = confirmations.get(String.valueOf(text(req.json(), "token")));
		if (c == null) throw new Fail(404, "verification_token_not_found", "Unknown confirmation token");
		if (!c.kind().equals(kind)) throw new Fail(400, "verification_token_not_valid", "This token confirms something else");
		if (c.used()[0]) throw new Fail(400, "verification_token_already_used", "This link was used already");
		if (c.created().plus(TOKEN_LIFETIME).isBefore(Instant.now())) throw new Fail(400, "verification_token_expired", "This link has expired");
		User u = users.get(c.userId());
		if (kind.equals("mail")) {
			if (byEmail(u.pendingEmail) != null) throw new Fail(400, "email_already_exists", "E-mail address taken meanwhile");
			u.email = u.pendingEmail;
			u.passwordHash = u.pendingPasswordHash;
			u.pendingEmail = u.pendingPasswordHash = null;
			u.authCode = null; // a full account now: the app offers "add e-mail" only to accounts with a recovery code
		}
		u.active = true;
		c.used()[0] = true;
		return session(u);
	}

	private void send(User u, String kind, String to) {
		String token = newToken();
		confirmations.put(token, new Confirmation(token, kind, u.id, Instant.now(), new boolean[1]));
		String param = kind.equals("mail") ? "mailConfirmationToken" : "registrationConfirmationToken";
		ObjectNode message = JSON.createObjectNode();
		// the app's link (its manifest's link host) with the token and, as the app needs, a fallback URL to the portal
		JsonNode links = data.path("links");
		String link = links.path("app").asText() + "?" + param + "=" + token + "&%24fallback_url="
				+ URLEncoder.encode(links.path("portal").asText(), StandardCharsets.UTF_8);
		message.put("to", to).put("kind", kind).put("token", token).put("userId", u.id).put("link", link)
				.put("text", "Confirm with this link: " + link);
		outbox.add(message);
		System.out.println("[outbox] " + message);
	}

	/** Checks an ApiUserCredentials body; returns it with the identifier normalized and the password left out. */
	private ObjectNode credentials(JsonNode c) {
		String email = text(c, "email"), phone = text(c, "phoneNumber"), password = text(c, "password");
		if ((email == null) == (phone == null)) throw new Fail(400, "identifier_invalid", "Exactly one of e-mail and phone number");
		ObjectNode out = JSON.createObjectNode();
		if (email != null) {
			if (!EMAIL.matcher(email).matches()) throw new Fail(400, "email_invalid", "Not a valid e-mail address");
			if (byEmail(email) != null || users.values().stream().anyMatch(u -> email.equalsIgnoreCase(u.pendingEmail))) {
				throw new Fail(400, "email_already_exists", "An account with this e-mail address exists");
			}
			out.put("email", email.toLowerCase(Locale.ROOT)).putNull("phoneNumber");
		} else {
			String p = phone(phone);
			if (users.values().stream().anyMatch(u -> p.equals(u.phone))) {
				throw new Fail(400, "phone_number_already_exists", "An account with this phone number exists");
			}
			out.putNull("email").put("phoneNumber", p);
		}
		if (password == null || password.trim().length() < 8) throw new Fail(400, "password_too_short", "At least 8 characters");
		return out.put("password", "");
	}

	private Object validateCredentials(Req req) {
		return credentials(req.json());
	}

	private int consentAge(String country) {
		JsonNode ages = data.path("consentAge");
		return ages.path(country == null ? "" : country.toUpperCase(Locale.ROOT)).asInt(ages.path("default").asInt(16));
	}

	/** Checks an ApiUserProfile; answers whether a parent has to consent. */
	private ObjectNode profile(JsonNode p) {
		if (p == null || !p.isObject()) throw new Fail(400, "profile_missing", "Profile required");
		if (text(p, "firstName") == null) throw new Fail(400, "first_name_empty", "First name required");
		if (text(p, "lastName") == null) throw new Fail(400, "last_name_empty", "Last name required");
		int age = p.path("age").asInt(-1);
		if (age < 4 || age > 120) throw new Fail(400, "age_invalid", "Age must be between 4 and 120");
		String country = text(p, "country") != null ? text(p, "country") : text(p, "countryIsoCode");
		if (country == null || !country.matches("[A-Za-z]{2}")) throw new Fail(400, "country_invalid", "Two-letter country code required");
		for (JsonNode t : p.path("tags")) if (!TAGS.contains(t.asText())) throw new Fail(400, "tag_invalid", "Unknown tag " + t.asText());
		ObjectNode out = JSON.createObjectNode();
		return out.put("requiresParentalConsent", age < consentAge(country));
	}

	private Object validateProfile(Req req) {
		return profile(req.json());
	}

	private Object register(Req req) {
		JsonNode b = req.json();
		JsonNode method = b.path("method");
		String type = method.path("type").asText("");
		JsonNode creds = method.path("credentials");
		User u = new User();
		u.language = b.path("misc").path("deviceLanguage").asText(null);
		switch (type) {
			case "regular_with_nickname", "regular_with_nickname_and_age" -> {
				u.nickname = text(creds, "nickname");
				if (u.nickname == null) throw new Fail(400, "nickname_empty", "Nickname required");
				if (u.nickname.length() > 40) throw new Fail(400, "nickname_too_long", "At most 40 characters");
				if (type.endsWith("_and_age")) {
					u.age = creds.path("age").asInt(-1);
					if (u.age < 4 || u.age > 120) throw new Fail(400, "age_invalid", "Age must be between 4 and 120");
				}
				u.authCode = newAuthCode();
			}
			case "regular" -> {
				ObjectNode ids = credentials(creds);
				JsonNode p = b.get("profile");
				boolean parent = profile(p).get("requiresParentalConsent").asBoolean();
				JsonNode consent = b.path("consent");
				if (!consent.path("agreed").asBoolean(false)) throw new Fail(400, "consent_missing", "Data privacy consent required");
				if (parent && text(consent, "parentName") == null) throw new Fail(400, "parental_consent_missing", "A parent has to agree");
				u.email = text(ids, "email");
				u.phone = text(ids, "phoneNumber");
				u.passwordHash = hash(text(creds, "password"));
				u.firstName = text(p, "firstName");
				u.lastName = text(p, "lastName");
				u.age = p.path("age").asInt();
				u.country = (text(p, "country") != null ? text(p, "country") : text(p, "countryIsoCode")).toUpperCase(Locale.ROOT);
				p.path("tags").forEach(t -> u.tags.add(t.asText()));
				u.parentName = text(consent, "parentName");
				u.consent = true;
				u.active = false;
			}
			case "google", "facebook", "apple" -> throw new Fail(400, type + "_token_invalid", "The stand-in cannot check " + type + " sign-ins");
			default -> throw new Fail(400, "registration_method_invalid", "Unknown registration method '" + type + "'");
		}
		u.id = nextUserId++;
		users.put(u.id, u);
		if (type.equals("regular")) send(u, "registration", u.email != null ? u.email : u.phone);
		return userInfo(u);
	}

	private ObjectNode userInfo(User u) {
		ObjectNode o = JSON.createObjectNode();
		o.put("id", u.id).put("email", u.email).put("phoneNumber", u.phone).put("firstName", u.firstName).put("lastName", u.lastName)
				.put("nickname", u.nickname).put("age", u.age).put("country", u.country).put("authenticationCode", u.authCode);
		return o;
	}

	private Object updateUser(Req req) {
		User u = ownUser(req);
		JsonNode b = req.json();
		if (b.hasNonNull("age") && (b.get("age").asInt() < 4 || b.get("age").asInt() > 120)) throw new Fail(400, "age_invalid", "Age must be between 4 and 120");
		for (JsonNode t : b.path("tags")) if (!TAGS.contains(t.asText())) throw new Fail(400, "tag_invalid", "Unknown tag " + t.asText());
		if (text(b, "firstName") != null) u.firstName = text(b, "firstName");
		if (text(b, "lastName") != null) u.lastName = text(b, "lastName");
		if (text(b, "nickname") != null) u.nickname = text(b, "nickname");
		if (text(b, "country") != null) u.country = text(b, "country").toUpperCase(Locale.ROOT);
		if (b.hasNonNull("age")) u.age = b.get("age").asInt();
		if (b.get("tags") != null && b.get("tags").isArray()) {
			u.tags.clear();
			b.get("tags").forEach(t -> u.tags.add(t.asText()));
		}
		ObjectNode o = userInfo(u);
		o.set("tags", JSON.valueToTree(u.tags));
		return o.put("hasGivenDataPrivacyConsent", u.consent);
	}

	private Object changeToFullUser(Req req) {
		User u = auth(req);
		JsonNode b = req.json();
		if (u.email != null || u.phone != null) throw new Fail(400, "user_already_full_user", "This account has an e-mail or phone number already");
		if (u.age != null && u.age < consentAge(u.country)) throw new Fail(400, "parental_consent_required", "Too young to add an e-mail address alone");
		String email = text(b, "email"), password = text(b, "password");
		if (email == null || !EMAIL.matcher(email).matches()) throw new Fail(400, "email_invalid", "Not a valid e-mail address");
		if (byEmail(email) != null) throw new Fail(400, "email_already_exists", "An account with this e-mail address exists");
		if (password == null || password.trim().length() < 8) throw new Fail(400, "password_too_short", "At least 8 characters");
		u.pendingEmail = email.toLowerCase(Locale.ROOT);
		u.pendingPasswordHash = hash(password);
		send(u, "mail", u.pendingEmail);
		return null;
	}

	private Object fcmToken(Req req) {
		User u = auth(req);
		String token = text(req.json(), "fcmToken");
		if (token == null) throw new Fail(400, "fcm_token_missing", "fcmToken required");
		u.fcmTokens.add(token);
		return null;
	}

	/** The user's FCM tokens (for tests). */
	public synchronized Set<String> fcmTokens(long userId) {
		return new LinkedHashSet<>(users.get(userId).fcmTokens);
	}

	// ---- courses ----

	private JsonNode course(JsonNode cc) {
		return courses.get(cc.path("course").asLong());
	}

	private Set<Long> members(long classCourseId) {
		return members.computeIfAbsent(classCourseId, id -> new LinkedHashSet<>());
	}

	private Set<Long> coursesOf(User u) {
		Set<Long> out = new TreeSet<>();
		members.forEach((cc, ids) -> {
			if (ids.contains(u.id)) out.add(cc);
		});
		return out;
	}

	private JsonNode known(long classCourseId) {
		JsonNode cc = classCourses.get(classCourseId);
		if (cc == null) throw new Fail(404, "class_course_not_found", "No course " + classCourseId);
		return cc;
	}

	private JsonNode memberCourse(User u, long classCourseId) {
		JsonNode cc = known(classCourseId);
		if (!members(classCourseId).contains(u.id)) throw new Fail(403, "not_registered", "Not registered in course " + classCourseId);
		return cc;
	}

	private JsonNode byCode(String code) {
		String wanted = code.trim().toUpperCase(Locale.ROOT);
		return classCourses.values().stream().filter(cc -> !wanted.isEmpty() && wanted.equals(cc.path("code").asText().toUpperCase(Locale.ROOT)))
				.findFirst().orElseThrow(() -> new Fail(404, "registration_code_not_found", "No course with this code"));
	}

	private Long storeCourseFor(long courseId, String type) {
		return classCourses.values().stream().filter(cc -> cc.path("course").asLong() == courseId && cc.path("type").asText().equals(type))
				.map(cc -> cc.path("id").asLong()).findFirst().orElse(null);
	}

	/** ApiCourseInfo of a class course. */
	private ObjectNode info(JsonNode cc) {
		JsonNode course = course(cc);
		String type = cc.path("type").asText();
		long courseId = course.path("id").asLong();
		ObjectNode o = JSON.createObjectNode();
		o.put("id", cc.path("id").asLong()).put("type", type).put("name", course.path("name").asText())
				.put("publisher", course.path("publisher").asText()).put("description", course.path("description").asText()).put("pictureUrl", course.path("image").asText(null));
		JsonNode full = type.equals("STORE_DEMO") ? classCourses.get(cc.path("full").asLong()) : null;
		if (full != null) o.put("fullId", full.path("id").asLong()).put("fullProductId", full.path("productId").asText());
		else o.putNull("fullId").putNull("fullProductId");
		o.put("fontSize", course.path("fontSize").asText("M")).put("studentVouchersAvailable", cc.path("studentVouchers").asBoolean(false));
		ObjectNode meta = o.putObject("metaCourseData");
		Long store = storeCourseFor(courseId, "STORE");
		meta.put("courseId", courseId).put("storeClassCourseId", store != null ? store : storeCourseFor(courseId, "STORE_FREE"))
				.put("storeDemoClassCourseId", storeCourseFor(courseId, "STORE_DEMO"));
		o.put("ebookPlusAvailable", false).put("className", cc.path("className").asText(null))
				.put("productUrl", course.path("productUrl").asText(null)).put("bookUrl", course.path("bookUrl").asText(null)).put("courseId", courseId);
		return o;
	}

	private ObjectNode status(User u, long classCourseId) {
		return studentStatus.computeIfAbsent(u.id + ":" + classCourseId, k -> {
			ObjectNode s = JSON.createObjectNode();
			return s.put("archived", false).put("marketingPermitted", false);
		});
	}

	/** The course "hash" the app compares: the content's version, changed too when the course is (un)archived. */
	private int version(User u, JsonNode cc) {
		return course(cc).path("version").asInt() * 2 + (status(u, cc.path("id").asLong()).path("archived").asBoolean() ? 1 : 0);
	}

	private Object changes(Req req) {
		User u = auth(req);
		JsonNode known = req.json();
		if (!known.isObject()) throw new Fail(400, "body_invalid", "A map of course id to hash expected");
		ArrayNode out = JSON.createArrayNode();
		Set<Long> mine = coursesOf(u);
		for (long id : mine) {
			JsonNode clientHash = known.get(String.valueOf(id));
			String action = clientHash == null || clientHash.isNull() ? "CREATE"
					: clientHash.asInt() == version(u, classCourses.get(id)) ? "KEEP" : "UPDATE";
			out.addObject().put("classCourseId", id).put("syncAction", action);
		}
		for (Iterator<String> it = known.fieldNames(); it.hasNext(); ) {
			String key = it.next();
			long id;
			try {
				id = Long.parseLong(key);
			} catch (NumberFormatException e) {
				throw new Fail(400, "body_invalid", "Course ids must be numbers: " + key);
			}
			if (!mine.contains(id)) out.addObject().put("classCourseId", id).put("syncAction", "DELETE");
		}
		return out;
	}

	private static String baseUrl(Req req) {
		String host = req.header("Host");
		return "http://" + (host == null ? "127.0.0.1:8080" : host);
	}

	private Object fullCourse(Req req) {
		User u = auth(req);
		JsonNode cc = memberCourse(u, req.longParam("id"));
		String accept = req.header("Accept-version");
		boolean v1 = accept != null && accept.equals(FULL_VERSION + "1.0");
		if (accept != null && !v1 && !accept.equals(FULL_VERSION + "2.0")) throw new Fail(406, "version_not_supported", "Unknown Accept-version " + accept);
		String format = req.queryFirst("textblockPictureFormat");
		if (format != null && !format.equalsIgnoreCase("SVG")) throw new Fail(400, "picture_format_not_supported", "Only SVG pictures");
		long id = cc.path("id").asLong();
		boolean skip = status(u, id).path("archived").asBoolean() && Boolean.parseBoolean(req.queryFirst("archivedSkipContent"));
		ObjectNode o = info(cc);
		o.put("version", version(u, cc)).put("picture", course(cc).path("image").asText(null)).putNull("selfAssessmentPicture");
		ArrayNode chapters = skip ? JSON.createArrayNode() : Content.chapters(course(cc), cc.path("type").asText().equals("STORE_DEMO"), baseUrl(req));
		if (v1) {
			o.set("content", chapters);
			return o;
		}
		ObjectNode content = o.putObject("content");
		content.set("chapters", chapters);
		JsonNode evaluation = skip ? JSON.createObjectNode() : course(cc);
		Content.evaluationContent(evaluation, content);
		o.set("classContent", Content.classContent(evaluation, id));
		return o;
	}

	private Object classStatus(Req req) {
		User u = auth(req);
		JsonNode cc = memberCourse(u, req.longParam("id"));
		boolean normal = cc.path("type").asText().equals("NORMAL");
		ObjectNode o = JSON.createObjectNode();
		o.put("classActive", !normal || cc.path("classActive").asBoolean(true));
		o.put("hasUnlimitedTicket", !normal || tickets.contains(u.id + ":" + cc.path("course").asLong()));
		ArrayNode quests = o.putArray("classQuestStatuses");
		for (JsonNode q : cc.path("quests")) {
			ObjectNode s = quests.addObject();
			s.put("chapterNumber", q.path("chapter").asInt()).put("questNumber", q.path("quest").asInt());
			if (q.has("deadlineDays")) s.put("deadline", iso(started.plus(Duration.ofDays(q.get("deadlineDays").asLong()))));
			else s.putNull("deadline");
			s.put("locked", q.path("locked").asBoolean(false));
		}
		ArrayNode instances = o.putArray("classEvaluationQuestInstanceStatuses");
		Set<String> locked = new HashSet<>();
		cc.path("lockedEvaluationInstances").forEach(l -> locked.add(l.asText()));
		for (JsonNode eq : course(cc).path("evaluationQuests")) {
			for (JsonNode i : eq.path("instances")) {
				instances.addObject().put("classEvaluationQuestInstanceId", "c" + cc.path("id").asLong() + "-" + i.path("id").asText())
						.put("locked", locked.contains(i.path("id").asText()));
			}
		}
		return o;
	}

	private Object setStudentStatus(Req req) {
		User u = auth(req);
		long id = memberCourse(u, req.longParam("id")).path("id").asLong();
		JsonNode b = req.json();
		ObjectNode s = status(u, id);
		for (String field : List.of("archived", "marketingPermitted")) {
			if (b.hasNonNull(field)) {
				if (!b.get(field).isBoolean()) throw new Fail(400, "body_invalid", field + " must be true or false");
				s.put(field, b.get(field).asBoolean());
			}
		}
		return s;
	}

	private Object leave(Req req) {
		User u = auth(req);
		long id = memberCourse(u, req.longParam("id")).path("id").asLong();
		members(id).remove(u.id);
		studentStatus.remove(u.id + ":" + id);
		return null;
	}

	private JsonNode join(User u, JsonNode cc) {
		long id = cc.path("id").asLong();
		if (members(id).contains(u.id)) return cc;
		if (cc.has("seats") && members(id).size() >= cc.get("seats").asInt()) throw new Fail(400, "class_full", "No free seat in this class");
		members(id).add(u.id);
		return cc;
	}

	private Object registerByCode(Req req) {
		User u = auth(req);
		return info(join(u, byCode(req.text())));
	}

	// ---- store, purchase, vouchers ----

	private ObjectNode purchasable(JsonNode cc, boolean includeMeta) {
		ObjectNode o = info(cc);
		String type = cc.path("type").asText();
		o.put("registrationCode", type.equals("STORE_FREE") ? cc.path("code").asText() : null);
		o.put("productId", cc.path("productId").asText(null));
		JsonNode demo = cc.hasNonNull("demo") ? classCourses.get(cc.get("demo").asLong()) : null;
		o.put("demoRegistrationCode", demo == null ? null : demo.path("code").asText());
		o.put("demoId", demo == null ? null : demo.path("id").asLong());
		o.put("studentVouchersEnabled", cc.path("studentVouchers").asBoolean(false));
		if (includeMeta) {
			ObjectNode meta = o.putObject("meta");
			for (String key : List.of("countries", "schoolTypes", "schoolGrades")) meta.set(key, cc.path(key).isArray() ? cc.get(key) : JSON.createArrayNode());
		}
		return o;
	}

	private static boolean isStore(JsonNode cc) {
		String type = cc.path("type").asText();
		return type.equals("STORE") || type.equals("STORE_FREE");
	}

	private Object storeCourses(Req req) {
		ArrayNode out = JSON.createArrayNode();
		boolean includeMeta = Boolean.parseBoolean(req.queryFirst("includeMeta"));
		for (JsonNode cc : classCourses.values()) {
			if (!isStore(cc)) continue;
			boolean matches = true;
			for (String key : List.of("countries", "schoolTypes", "schoolGrades")) {
				List<String> wanted = req.queryAll(key);
				if (wanted.isEmpty()) continue;
				boolean any = false;
				for (JsonNode has : cc.path(key)) any |= wanted.stream().anyMatch(w -> w.equalsIgnoreCase(has.asText()));
				matches &= any;
			}
			if (matches) out.add(purchasable(cc, includeMeta));
		}
		return out;
	}

	private Object storeCourse(Req req) {
		JsonNode cc = known(req.longParam("id"));
		if (cc.path("type").asText().equals("STORE_DEMO")) cc = known(cc.path("full").asLong());
		if (!isStore(cc)) throw new Fail(404, "class_course_not_found", "Not a store course");
		return purchasable(cc, false);
	}

	private Object purchase(Req req) {
		User u = auth(req);
		JsonNode b = req.json();
		if (!"ANDROID".equals(text(b, "os"))) throw new Fail(400, "os_not_supported", "Only ANDROID purchases");
		String productId = text(b, "productId");
		JsonNode cc = classCourses.values().stream().filter(c -> c.path("type").asText().equals("STORE") && c.path("productId").asText().equals(productId))
				.findFirst().orElseThrow(() -> new Fail(404, "product_not_found", "No course is sold as " + productId));
		if (members(cc.path("id").asLong()).contains(u.id)) throw new Fail(403, "already_registered", "You own this course already");
		String token = String.valueOf(text(b, "purchaseToken"));
		if (!productId.equals(data.path("purchaseTokens").path(token).asText(null)) || spentPurchaseTokens.contains(token)) {
			throw new Fail(400, "purchase_token_not_valid", "The store does not confirm this purchase");
		}
		spentPurchaseTokens.add(token);
		join(u, cc);
		return purchasable(cc, false);
	}

	private Object storeFilters(Req req) {
		String lang = req.param("lang").toLowerCase(Locale.ROOT);
		ObjectNode out = JSON.createObjectNode();
		for (String key : List.of("schoolGrades", "schoolTypes", "countries")) {
			ArrayNode list = out.putArray(key);
			for (JsonNode f : data.path("storeFilters").path(key)) {
				JsonNode labels = f.get(1);
				list.addObject().put("first", f.get(0).asText()).put("second", labels.path(lang).asText(labels.path("en").asText()));
			}
		}
		return out;
	}

	private Object redeemVoucher(Req req) {
		User u = auth(req);
		JsonNode b = req.json();
		Voucher v = vouchers.get(String.valueOf(text(b, "code")).trim().toUpperCase(Locale.ROOT));
		if (v == null) throw new Fail(404, "voucher_not_found", "Unknown voucher");
		String targetType = text(b.path("target"), "type") != null ? text(b.path("target"), "type") : text(b, "type");
		if (!v.type.equals(targetType)) throw new Fail(400, "voucher_invalid_redemption_type", "This voucher is for " + v.type);
		if (v.expires != null && v.expires.isBefore(Instant.now())) throw new Fail(400, "voucher_expired", "This voucher has expired");
		if (v.redeemedBy != null) {
			throw v.redeemedBy == u.id ? new Fail(400, "voucher_redeemed_by_this_user", "You redeemed this voucher already")
					: new Fail(400, "voucher_redeemed", "This voucher was redeemed already");
		}
		JsonNode target = b.path("target");
		ObjectNode out = JSON.createObjectNode();
		if (!v.type.equals("student_course")) {
			v.redeemedBy = u.id;
			return out.put("type", v.type);
		}
		if (target.hasNonNull("courseId") && target.get("courseId").asLong() != v.course) {
			throw new Fail(400, "voucher_invalid_course", "This voucher is for another course");
		}
		Long grant = v.classCourse != null ? v.classCourse : storeCourseFor(v.course, "STORE");
		if (grant == null) throw new Fail(400, "voucher_missing_course", "No course can be unlocked with this voucher");
		JsonNode cc = join(u, known(grant));
		v.redeemedBy = u.id;
		tickets.add(u.id + ":" + v.course);
		out.put("type", "student_course");
		out.set("classCourse", info(cc));
		return out;
	}

	private Object newestVersion(Req req) {
		String os = req.queryFirst("os");
		if (os == null) throw new Fail(400, "os_missing", "os required");
		JsonNode newest = data.path("newestVersion").path(os.toUpperCase(Locale.ROOT));
		if (newest.isMissingNode()) throw new Fail(404, "os_unknown", "No versions for " + os);
		int client;
		try {
			client = Integer.parseInt(String.valueOf(req.queryFirst("version")));
		} catch (NumberFormatException e) {
			throw new Fail(400, "version_invalid", "version must be the app's version code");
		}
		int latest = newest.path("version").asInt();
		ObjectNode o = JSON.createObjectNode();
		return o.put("os", os.toUpperCase(Locale.ROOT)).put("version", String.valueOf(latest)).put("updateMessage", newest.path("message").asText(null))
				.put("newerVersionExists", client < latest).put("mustUpdate", client < newest.path("minimumSupported").asInt());
	}

	// ---- attempts, leaderboard, evaluation quests, help ----

	private static Instant time(String text) {
		try {
			return OffsetDateTime.parse(text).toInstant();
		} catch (DateTimeParseException | NullPointerException e) {
			try {
				return Instant.parse(String.valueOf(text));
			} catch (DateTimeParseException e2) {
				throw new Fail(400, "timestamp_invalid", "Not an ISO-8601 time: " + text);
			}
		}
	}

	private static String iso(Instant t) {
		return ISO.format(t.atOffset(ZoneOffset.UTC));
	}

	private JsonNode lessonOf(JsonNode cc, long chapter, long quest) {
		JsonNode lesson = Content.lessonSpec(course(cc), chapter, quest);
		if (lesson == null) throw new Fail(404, "quest_not_found", "No lesson " + chapter + "/" + quest);
		return lesson;
	}

	private Object postAttempt(Req req) {
		User u = auth(req);
		JsonNode cc = memberCourse(u, req.longParam("c"));
		long ccId = cc.path("id").asLong(), chapter = req.longParam("ch"), quest = req.longParam("l");
		JsonNode lesson = lessonOf(cc, chapter, quest);
		if (cc.path("type").asText().equals("STORE_DEMO") && lesson.path("purchaseOnly").asBoolean()) {
			throw new Fail(403, "quest_requires_purchase", "This lesson is not part of the demo");
		}
		JsonNode b = req.json();
		String level = text(b, "level");
		if (!LEVELS.contains(String.valueOf(level))) throw new Fail(400, "level_invalid", "Unknown level " + level);
		Instant t = time(text(b, "timestamp"));
		for (Attempt a : attempts) {
			if (a.userId() == u.id && a.classCourseId() == ccId && a.chapter() == chapter && a.quest() == quest && a.time().equals(t)) return a.json();
		}
		ObjectNode json = JSON.createObjectNode();
		json.put("courseId", ccId).put("chapterNumber", chapter).put("questNumber", quest).put("timestamp", text(b, "timestamp")).put("level", level);
		ArrayNode qa = json.putArray("questionAttempts");
		JsonNode questions = lesson.path("questions");
		for (JsonNode a : b.path("questionAttempts")) {
			int number = a.path("number").asInt();
			JsonNode q = questions.path(number - 1);
			if (number < 1 || q.isMissingNode()) throw new Fail(400, "question_not_found", "No question " + number + " in this lesson");
			float stars = Math.max(0, Math.min(a.path("stars").floatValue(), q.path("stars").asInt(1)));
			qa.addObject().put("number", number).put("stars", stars).put("attempts", Math.max(0, a.path("attempts").asInt()));
		}
		attempts.add(new Attempt(u.id, ccId, chapter, quest, t, json));
		return json;
	}

	private List<Attempt> attemptsOf(long userId, long ccId) {
		List<Attempt> out = new ArrayList<>();
		for (Attempt a : attempts) if (a.userId() == userId && a.classCourseId() == ccId) out.add(a);
		out.sort(Comparator.comparing(Attempt::time));
		return out;
	}

	/** Per lesson: the first and last attempt, and the one where the current level was first reached. */
	private Object relevantAttempts(Req req) {
		User u = auth(req);
		long ccId = memberCourse(u, req.longParam("c")).path("id").asLong();
		Map<List<Long>, List<Attempt>> byLesson = new TreeMap<>(Comparator.comparing((List<Long> k) -> k.get(0)).thenComparing(k -> k.get(1)));
		for (Attempt a : attemptsOf(u.id, ccId)) byLesson.computeIfAbsent(List.of(a.chapter(), a.quest()), k -> new ArrayList<>()).add(a);
		ArrayNode out = JSON.createArrayNode();
		for (List<Attempt> list : byLesson.values()) {
			Attempt last = list.get(list.size() - 1), levelUp = last;
			for (int i = list.size() - 1; i >= 0 && list.get(i).json().path("level").equals(last.json().path("level")); i--) levelUp = list.get(i);
			ObjectNode w = out.addObject();
			w.set("first", list.get(0).json());
			w.set("levelUp", levelUp.json());
			w.set("last", last.json());
		}
		return out;
	}

	private String displayName(User u) {
		if (u.nickname != null) return u.nickname;
		if (u.firstName != null) return u.firstName + (u.lastName != null && !u.lastName.isEmpty() ? " " + u.lastName.charAt(0) + "." : "");
		return "#" + u.id;
	}

	/** The leaderboard of a course: each student's score is the sum over lessons of level multiplier × nuts of the last attempt. */
	private Object leaderboard(Req req) {
		User u = auth(req);
		JsonNode cc = memberCourse(u, req.longParam("id"));
		long ccId = cc.path("id").asLong();
		int maxNuts = 0;
		for (JsonNode ch : course(cc).path("chapters")) for (JsonNode l : ch.path("lessons")) for (JsonNode q : l.path("questions")) maxNuts += q.path("stars").asInt(1);
		List<Long> students = new ArrayList<>(members(ccId));
		Map<Long, Float> score = new HashMap<>();
		Map<String, Float> ownNuts = new HashMap<>();
		for (long s : students) {
			Map<String, Attempt> last = new HashMap<>();
			for (Attempt a : attemptsOf(s, ccId)) last.put(a.chapter() + "/" + a.quest(), a);
			float sum = 0;
			for (Attempt a : last.values()) {
				float nuts = 0;
				for (JsonNode qa : a.json().path("questionAttempts")) nuts += qa.path("stars").floatValue();
				String level = a.json().path("level").asText();
				sum += MULTIPLIER.get(level) * nuts;
				if (s == u.id) ownNuts.merge(level, nuts, Float::sum);
			}
			score.put(s, sum);
		}
		students.sort(Comparator.comparing((Long s) -> -score.get(s)).thenComparing(s -> displayName(users.get(s))));
		ObjectNode o = JSON.createObjectNode();
		o.put("numberOfStudents", students.size()).put("maxScore", 4f * maxNuts);
		ArrayNode top = o.putArray("topStudents");
		for (long s : students) {
			int position = 1 + (int) students.stream().filter(x -> score.get(x) > score.get(s)).count();
			ObjectNode entry = JSON.createObjectNode();
			entry.put("name", displayName(users.get(s))).put("position", position).put("score", score.get(s)).put("ownScore", s == u.id);
			if (top.size() < 10) top.add(entry);
			if (s == u.id) {
				ObjectNode own = entry.deepCopy();
				own.put("goldNuts", ownNuts.getOrDefault("GOLD", 0f)).put("silverNuts", ownNuts.getOrDefault("SILVER", 0f))
						.put("bronzeNuts", ownNuts.getOrDefault("BRONZE", 0f)).put("doneNuts", ownNuts.getOrDefault("DONE", 0f));
				o.set("ownPosition", own);
			}
		}
		return o;
	}

	private Object evaluationAttempts(Req req) {
		User u = auth(req);
		String prefix = "c" + memberCourse(u, req.longParam("c")).path("id").asLong() + "-";
		ArrayNode out = JSON.createArrayNode();
		for (ObjectNode a : evaluationAttempts) {
			if (a.path("userId").asLong() == u.id && a.path("classEvaluationQuestInstanceId").asText().startsWith(prefix)) out.add(a);
		}
		return out;
	}

	/** Splits a class evaluation id "c<classCourseId>-<id>" into the class course and the plain id. */
	private Object[] classItem(String id) {
		int dash = id == null ? -1 : id.indexOf('-');
		try {
			if (dash > 1 && id.startsWith("c")) return new Object[]{known(Long.parseLong(id.substring(1, dash))), id.substring(dash + 1)};
		} catch (NumberFormatException ignored) {
		}
		throw new Fail(404, "class_evaluation_quest_instance_not_found", "Unknown id " + id);
	}

	private Object postEvaluationAttempt(Req req) {
		User u = auth(req);
		JsonNode b = req.json();
		String id = text(b, "id");
		String instanceId = text(b, "classEvaluationQuestInstanceId") != null ? text(b, "classEvaluationQuestInstanceId") : text(b, "evaluationQuestInstanceId");
		String timestamp = text(b, "timestamp") != null ? text(b, "timestamp") : text(b, "startedAt");
		JsonNode given = b.has("questionAttempts") ? b.get("questionAttempts") : b.path("attempts");
		if (id == null) throw new Fail(400, "id_missing", "id required");
		Object[] item = classItem(instanceId);
		JsonNode cc = memberCourse(u, ((JsonNode) item[0]).path("id").asLong());
		if (Content.evaluationSpec(course(cc), (String) item[1], true) == null) throw new Fail(404, "class_evaluation_quest_instance_not_found", "Unknown id " + instanceId);
		for (JsonNode l : cc.path("lockedEvaluationInstances")) {
			if (l.asText().equals(item[1])) throw new Fail(403, "class_evaluation_quest_instance_locked", "Locked by the teacher");
		}
		for (ObjectNode a : evaluationAttempts) {
			if (a.path("id").asText().equals(id)) throw new Fail(400, "class_evaluation_quest_instance_attempt_duplicate_id", "Attempt exists");
			if (a.path("userId").asLong() == u.id && a.path("classEvaluationQuestInstanceId").asText().equals(instanceId)) {
				throw new Fail(400, "class_evaluation_quest_instance_attempt_duplicate_for_user_and_class_evaluation_quest_instance", "Done already");
			}
		}
		time(timestamp);
		ObjectNode out = JSON.createObjectNode();
		out.put("id", id).put("classEvaluationQuestInstanceId", instanceId).put("userId", u.id).put("timestamp", timestamp);
		ArrayNode qa = out.putArray("questionAttempts");
		for (JsonNode a : given) {
			String qid = text(a, "classEvaluationQuestionId") != null ? text(a, "classEvaluationQuestionId") : text(a, "evaluationQuestionId");
			Object[] q = classItem(qid);
			JsonNode spec = ((JsonNode) q[0]).path("id").asLong() == cc.path("id").asLong() ? Content.evaluationSpec(course(cc), (String) q[1], false) : null;
			if (spec == null) throw new Fail(400, "class_evaluation_question_not_found", "Unknown question " + qid);
			JsonNode answer = a.path("answer");
			String type = text(answer, "type") != null ? text(answer, "type") : text(a, "type") != null ? text(a, "type")
					: answer.has("choice") ? "WEIGHTED_SINGLE_CHOICE" : "CONTINUOUS_SCORE";
			BigDecimal score = Content.evaluationScore(spec, type, answer);
			if (score == null) throw new Fail(400, "evaluation_answer_invalid", "Answer does not fit question " + qid);
			ObjectNode stored = qa.addObject();
			stored.put("classEvaluationQuestionId", qid).put("score", score).put("type", type);
			stored.set("answer", ((ObjectNode) answer.deepCopy()).put("type", type));
		}
		evaluationAttempts.add(out);
		return out;
	}

	private Object help(Req req, boolean put) {
		User u = auth(req);
		JsonNode cc = memberCourse(u, req.longParam("c"));
		if (!cc.path("type").asText().equals("NORMAL")) throw new Fail(403, "help_not_available", "Help requests are for class courses");
		JsonNode lesson = lessonOf(cc, req.longParam("ch"), req.longParam("l"));
		long q = req.longParam("q");
		if (q < 1 || lesson.path("questions").path((int) q - 1).isMissingNode()) throw new Fail(404, "question_not_found", "No question " + q);
		String key = u.id + ":" + req.param("c") + ":" + req.param("ch") + ":" + req.param("l") + ":" + q;
		if (!put) {
			ObjectNode none = JSON.createObjectNode();
			return helpRequests.getOrDefault(key, none.put("active", false).putNull("message"));
		}
		JsonNode b = req.json();
		ObjectNode h = JSON.createObjectNode();
		h.put("active", b.path("active").asBoolean(false)).put("message", text(b, "message"));
		helpRequests.put(key, h);
		return null;
	}

	// ---- quizzes (test runs) ----

	private JsonNode[] quizParts(Req req) {
		JsonNode[] parts = quizzes.get(req.longParam("id"));
		if (parts == null) throw new Fail(404, "testrun_not_found", "No quiz " + req.param("id"));
		return parts;
	}

	private QuizRun run(User u, JsonNode[] parts) {
		memberCourse(u, parts[0].path("id").asLong());
		return quizRuns.computeIfAbsent(u.id + ":" + parts[1].path("id").asLong(), k -> new QuizRun());
	}

	private Instant quizStart(JsonNode quiz) {
		return started.plus(Duration.ofMinutes(quiz.path("startMinutes").asLong()));
	}

	private Instant quizEnd(JsonNode quiz) {
		return quizStart(quiz).plus(Duration.ofMinutes(quiz.path("duration").asLong()));
	}

	private JsonNode quizQuestion(JsonNode cc, JsonNode ref, String baseUrl) {
		JsonNode lesson = lessonOf(cc, ref.get(0).asLong(), ref.get(1).asLong());
		return Content.question(ref.get(2).asInt(), lesson.path("questions").path(ref.get(2).asInt() - 1), baseUrl);
	}

	/** ApiQuizInfo; a submitted or timed-out quiz carries its result, computed from the stored answers. */
	private ObjectNode quizInfo(User u, JsonNode[] parts, String baseUrl) {
		JsonNode cc = parts[0], quiz = parts[1];
		QuizRun run = run(u, parts);
		ObjectNode o = JSON.createObjectNode();
		o.put("id", quiz.path("id").asLong()).put("name", quiz.path("name").asText()).put("duration", quiz.path("duration").asInt())
				.put("classCourseId", cc.path("id").asLong()).put("start", iso(quizStart(quiz)));
		Instant end = run.submitted != null ? run.submitted : quizEnd(quiz).isBefore(Instant.now()) ? quizEnd(quiz) : null;
		if (end == null) {
			o.putNull("actualDuration").putNull("result");
			return o;
		}
		long minutes = Math.max(0, (Duration.between(quizStart(quiz), end).getSeconds() + 59) / 60);
		o.put("actualDuration", (int) Math.min(minutes, quiz.path("duration").asLong()));
		int correct = 0, stars = 0, maxStars = 0, n = 0;
		for (JsonNode ref : quiz.path("questions")) {
			JsonNode q = quizQuestion(cc, ref, baseUrl);
			maxStars += q.path("maxStars").asInt();
			ObjectNode answer = run.answers.get(++n);
			if (answer != null && answer.path("correct").asBoolean()) {
				correct++;
				stars += q.path("maxStars").asInt();
			}
		}
		o.putObject("result").put("correctlyAnsweredQuestions", correct).put("totalQuestions", n).put("achievedStars", stars).put("maxStars", maxStars);
		return o;
	}

	private Object quizList(Req req) {
		User u = auth(req);
		ArrayNode out = JSON.createArrayNode();
		Set<Long> mine = coursesOf(u);
		for (JsonNode[] parts : quizzes.values()) if (mine.contains(parts[0].path("id").asLong())) out.add(quizInfo(u, parts, baseUrl(req)));
		return out;
	}

	private JsonNode[] startedQuiz(User u, Req req) {
		JsonNode[] parts = quizParts(req);
		run(u, parts);
		if (quizStart(parts[1]).isAfter(Instant.now())) throw new Fail(403, "testrun_not_started", "This quiz has not started yet");
		return parts;
	}

	private Object quiz(Req req) {
		User u = auth(req);
		JsonNode[] parts = startedQuiz(u, req);
		ObjectNode o = quizInfo(u, parts, baseUrl(req));
		ArrayNode questions = o.putArray("questions");
		int n = 0;
		for (JsonNode ref : parts[1].path("questions")) {
			ObjectNode q = questions.addObject();
			q.put("number", ++n);
			q.putObject("questionId").put("chapterNumber", ref.get(0).asInt()).put("questNumber", ref.get(1).asInt()).put("questionNumber", ref.get(2).asInt());
			ObjectNode quest = Content.lesson(ref.get(1).asInt(), lessonOf(parts[0], ref.get(0).asLong(), ref.get(1).asLong()), course(parts[0]), false, baseUrl(req));
			q.set("quest", quest);
			q.set("question", quizQuestion(parts[0], ref, baseUrl(req)));
		}
		return o;
	}

	private Object answerQuiz(Req req) {
		User u = auth(req);
		JsonNode[] parts = startedQuiz(u, req);
		QuizRun run = run(u, parts);
		if (run.submitted != null || quizEnd(parts[1]).isBefore(Instant.now())) throw new Fail(400, "testrun_closed", "This quiz is closed");
		JsonNode b = req.json();
		int number = b.path("testQuestionNumber").asInt();
		JsonNode ref = parts[1].path("questions").path(number - 1);
		if (number < 1 || ref.isMissingNode()) throw new Fail(404, "testrun_question_not_found", "No question " + number + " in this quiz");
		ObjectNode stored = (ObjectNode) b.deepCopy();
		stored.put("correct", Content.isCorrect(quizQuestion(parts[0], ref, baseUrl(req)), b));
		run.answers.put(number, stored);
		return stored;
	}

	private Object submitQuiz(Req req) {
		User u = auth(req);
		JsonNode[] parts = startedQuiz(u, req);
		QuizRun run = run(u, parts);
		if (run.submitted == null) run.submitted = quizEnd(parts[1]).isBefore(Instant.now()) ? quizEnd(parts[1]) : Instant.now();
		return quizInfo(u, parts, baseUrl(req));
	}

	private static String text(JsonNode node, String field) {
		JsonNode v = node == null ? null : node.get(field);
		return v == null || v.isNull() || v.asText().isBlank() ? null : v.asText().trim();
	}
}
