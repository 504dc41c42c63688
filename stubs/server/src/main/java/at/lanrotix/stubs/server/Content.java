// Stand-in for the app's backend: expands the compact courses of data.json into the JSON the app's
// ApiCategory/ApiLesson/ApiQuestion/ApiEvaluation* entities read, and checks quiz answers against it.
package at.lanrotix.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import static at.lanrotix.stubs.server.Main.JSON;

final class Content {
	private static final Pattern NUMBER = Pattern.compile("[+-]?\\d+([.,]\\d+)?");

	private Content() {
	}

	static ObjectNode textBlock(int number, String text) {
		ObjectNode tb = JSON.createObjectNode();
		tb.put("number", number).put("type", "TEXT").put("text", text).putNull("picture");
		return tb;
	}

	/** A question's or block's text blocks: a map keyed by number, as ApiTextBlock maps are. */
	private static ObjectNode textBlocks(String text, String svg) {
		ObjectNode map = JSON.createObjectNode();
		if (text != null) map.set("1", textBlock(1, text));
		if (svg != null) {
			ObjectNode tb = map.putObject(String.valueOf(map.size() + 1));
			tb.put("number", map.size()).put("type", "LATEX").putNull("text")
					.put("picture", Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8)));
		}
		return map;
	}

	private static ObjectNode answer(int number, String text, boolean correct) {
		ObjectNode a = JSON.createObjectNode();
		a.put("number", number).put("text", text).put("correct", correct);
		a.set("textBlocks", textBlocks(text, null));
		return a;
	}

	private static ObjectNode block(int number, String type, String text) {
		ObjectNode b = JSON.createObjectNode();
		b.put("number", number).put("type", type);
		b.set("textBlocks", textBlocks(text, null));
		b.putObject("answers");
		return b;
	}

	/** Expands one compact question (see data.json) into an ApiQuestion. */
	static ObjectNode question(int number, JsonNode spec, String baseUrl) {
		String type = spec.path("type").asText();
		ObjectNode q = JSON.createObjectNode();
		q.put("number", number).put("type", type);
		q.set("textBlocks", textBlocks(spec.path("text").asText(""), spec.path("svg").asText(null)));
		q.put("picture", spec.path("image").asText(null));
		q.put("audioUrl", spec.hasNonNull("audio") ? baseUrl + "/rest/media/audio/" + spec.get("audio").asText() : null);
		if (spec.hasNonNull("video")) q.put("videoUrl", baseUrl + "/rest/media/video/" + spec.get("video").asText());
		else q.putNull("videoUrl");
		q.put("maxStars", spec.path("stars").asInt(1)).put("shuffleInQuest", spec.path("shuffle").asBoolean(false));
		ObjectNode answers = q.putObject("answers");
		ObjectNode blocks = q.putObject("questionBlocks");
		int n = 0;
		switch (type) {
			case "MULTIPLE_CHOICE", "ELIMINATION" -> {
				for (JsonNode a : spec.path("answers")) answers.set(String.valueOf(++n), answer(n, a.get(0).asText(), a.get(1).asBoolean()));
			}
			case "DECISION" -> {
				boolean yes = spec.path("yes").asBoolean();
				answers.set("1", answer(1, "Yes", yes));
				answers.set("2", answer(2, "No", !yes));
			}
			case "OPEN" -> {
				for (JsonNode a : spec.path("answers")) answers.set(String.valueOf(++n), answer(n, a.asText(), true));
			}
			case "SEMI_OPEN" -> {
				for (JsonNode a : spec.path("answers")) answers.set(String.valueOf(++n), answer(n, a.asText(), true));
				blocks.set("1", block(1, "TEXT", spec.path("beginning").asText()));
			}
			case "CLOZE", "PAIRING" -> {
				// Every chip is a top-level answer; each blank holds the one chip that belongs there.
				List<String[]> parts = new ArrayList<>();
				if (type.equals("PAIRING")) {
					for (JsonNode pair : spec.path("pairs")) {
						parts.add(new String[]{pair.get(0).asText(), null});
						parts.add(new String[]{null, pair.get(1).asText()});
					}
				} else {
					for (JsonNode part : spec.path("blocks")) {
						parts.add(part.isTextual() ? new String[]{part.asText(), null} : new String[]{null, part.path("answer").asText()});
					}
				}
				int b = 0;
				for (String[] part : parts) {
					if (part[0] != null) {
						blocks.set(String.valueOf(++b), block(b, "TEXT", part[0]));
					} else {
						ObjectNode chip = answer(++n, part[1], true);
						answers.set(String.valueOf(n), chip);
						ObjectNode blank = block(++b, "INPUT", null);
						blank.with("answers").set(String.valueOf(n), chip.deepCopy());
						blocks.set(String.valueOf(b), blank);
					}
				}
				for (JsonNode d : spec.path("distractors")) answers.set(String.valueOf(++n), answer(n, d.asText(), false));
			}
			case "PAIR_CLOZE" -> {
				int b = 0;
				for (JsonNode part : spec.path("blocks")) {
					if (part.isTextual()) {
						blocks.set(String.valueOf(++b), block(b, "TEXT", part.asText()));
					} else {
						ObjectNode blank = block(++b, "INPUT", null);
						for (JsonNode a : part.path("answers")) {
							blank.with("answers").set(String.valueOf(++n), answer(n, a.asText(), a.asText().equals(part.path("correct").asText())));
						}
						blocks.set(String.valueOf(b), blank);
					}
				}
			}
			default -> throw new IllegalStateException("Unknown question type in data.json: " + type);
		}
		return q;
	}

	/** An ApiLesson; with content == false its questions are left out (demo lessons that need a purchase). */
	static ObjectNode lesson(int number, JsonNode spec, JsonNode course, boolean content, String baseUrl) {
		ObjectNode l = JSON.createObjectNode();
		l.put("number", number).put("name", spec.path("name").asText());
		int stars = 0;
		boolean video = false;
		ArrayNode questions = JSON.createArrayNode();
		int qn = 0;
		for (JsonNode q : spec.path("questions")) {
			stars += q.path("stars").asInt(1);
			video |= q.hasNonNull("video");
			questions.add(question(++qn, q, baseUrl));
		}
		l.put("maxStars", stars).put("purchaseOnly", spec.path("purchaseOnly").asBoolean(false)).putNull("picture");
		l.put("bookUrl", course.path("bookUrl").asText(null));
		ArrayNode tags = l.putArray("tags");
		if (video) tags.addObject().put("type", "VIDEO");
		l.set("content", content ? questions : JSON.createArrayNode());
		return l;
	}

	/** The chapters (ApiCategory list) of a course; a demo course leaves out what needs a purchase. */
	static ArrayNode chapters(JsonNode course, boolean demo, String baseUrl) {
		ArrayNode out = JSON.createArrayNode();
		int cn = 0;
		for (JsonNode ch : course.path("chapters")) {
			ObjectNode c = out.addObject();
			c.put("number", ++cn).put("name", ch.path("name").asText()).put("color", ch.path("color").asText(null));
			ArrayNode lessons = c.putArray("content");
			int ln = 0;
			for (JsonNode l : ch.path("lessons")) {
				ln++;
				lessons.add(lesson(ln, l, course, !(demo && l.path("purchaseOnly").asBoolean(false)), baseUrl));
			}
		}
		return out;
	}

	/** The compact lesson spec at chapter/quest (1-based), or null. */
	static JsonNode lessonSpec(JsonNode course, long chapter, long quest) {
		JsonNode ch = course.path("chapters").path((int) chapter - 1);
		JsonNode l = ch.path("lessons").path((int) quest - 1);
		return chapter < 1 || quest < 1 || l.isMissingNode() ? null : l;
	}

	/** The evaluation part of ApiCourseContent: quests, questions and instances of the course. */
	static void evaluationContent(JsonNode course, ObjectNode content) {
		ArrayNode quests = content.putArray("evaluationQuests");
		ArrayNode questions = content.putArray("evaluationQuestions");
		ArrayNode instances = content.putArray("evaluationQuestInstances");
		for (JsonNode eq : course.path("evaluationQuests")) {
			String eqId = eq.path("id").asText();
			quests.addObject().put("id", eqId);
			int rank = 0;
			for (JsonNode q : eq.path("questions")) {
				ObjectNode out = questions.addObject();
				out.put("id", q.path("id").asText()).put("orderRank", ++rank).put("text", q.path("text").asText()).putNull("picture");
				out.put("type", q.path("type").asText()).put("evaluationDomain", q.path("domain").asText()).put("evaluationQuestId", eqId);
				// The app reads the subtype from a "type" inside content (its class-level EXTERNAL_PROPERTY acts as PROPERTY).
				ObjectNode c = out.putObject("content").put("type", q.path("type").asText());
				if (q.has("choices")) {
					ArrayNode choices = c.putArray("choices");
					int cr = 0;
					for (JsonNode choice : q.get("choices")) {
						choices.addObject().put("id", q.path("id").asText() + "-" + (++cr)).put("orderRank", cr)
								.put("text", choice.get(0).asText()).put("weight", choice.get(1).asInt());
					}
				}
			}
			rank = 0;
			for (JsonNode i : eq.path("instances")) {
				instances.addObject().put("id", i.path("id").asText()).put("orderRank", ++rank).put("title", i.path("title").asText())
						.put("chapterNumber", i.path("chapter").asInt()).put("evaluationQuestId", eqId);
			}
		}
	}

	/** The class part (ApiClassContent): each evaluation item gets a class id "c<classCourseId>-<id>". */
	static ObjectNode classContent(JsonNode course, long classCourseId) {
		ObjectNode cc = JSON.createObjectNode();
		ArrayNode quests = cc.putArray("classEvaluationQuests");
		ArrayNode questions = cc.putArray("classEvaluationQuestions");
		ArrayNode instances = cc.putArray("classEvaluationQuestInstances");
		String prefix = "c" + classCourseId + "-";
		for (JsonNode eq : course.path("evaluationQuests")) {
			String eqId = eq.path("id").asText();
			quests.addObject().put("id", prefix + eqId).put("classCourseId", classCourseId).put("evaluationQuestId", eqId);
			for (JsonNode q : eq.path("questions")) {
				questions.addObject().put("id", prefix + q.path("id").asText()).put("classEvaluationQuestId", prefix + eqId)
						.put("evaluationQuestionId", q.path("id").asText());
			}
			for (JsonNode i : eq.path("instances")) {
				instances.addObject().put("id", prefix + i.path("id").asText()).put("classCourseId", classCourseId)
						.put("classChapterNumber", i.path("chapter").asInt()).put("classEvaluationQuestId", prefix + eqId)
						.put("evaluationQuestInstanceId", i.path("id").asText());
			}
		}
		return cc;
	}

	/** Finds an evaluation question spec (compact form) by its id, or an instance spec when instances is true. */
	static JsonNode evaluationSpec(JsonNode course, String id, boolean instances) {
		for (JsonNode eq : course.path("evaluationQuests")) {
			for (JsonNode item : eq.path(instances ? "instances" : "questions")) {
				if (item.path("id").asText().equals(id)) return item;
			}
		}
		return null;
	}

	/**
	 * The score (0..1) of one evaluation answer, as the app scores it: a chosen weight divided by the best weight
	 * (two decimals, rounded down), or the given continuous score. Null when the answer does not fit the question.
	 */
	static BigDecimal evaluationScore(JsonNode spec, String type, JsonNode answer) {
		if (!spec.path("type").asText().equals(type)) return null;
		if (type.equals("CONTINUOUS_SCORE")) {
			if (!answer.path("score").isNumber()) return null;
			BigDecimal score = answer.get("score").decimalValue();
			return score.signum() < 0 || score.compareTo(BigDecimal.ONE) > 0 ? null : score;
		}
		String choice = answer.path("choice").asText();
		int best = 1;
		Integer chosen = null;
		int i = 0;
		for (JsonNode c : spec.path("choices")) {
			i++;
			best = i == 1 ? c.get(1).asInt() : Math.max(best, c.get(1).asInt());
			if (choice.equals(spec.path("id").asText() + "-" + i)) chosen = c.get(1).asInt();
		}
		if (chosen == null) return null;
		return best == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(chosen).divide(BigDecimal.valueOf(best), 2, java.math.RoundingMode.DOWN);
	}

	/** Checks an ApiQuestionResult against an expanded ApiQuestion, with the app's own rules for each type. */
	static boolean isCorrect(JsonNode question, JsonNode result) {
		String type = question.path("type").asText();
		if (!type.equals(result.path("questionType").asText())) return false;
		Map<Long, String> texts = new HashMap<>();
		question.path("answers").forEach(a -> texts.put(a.path("number").asLong(), a.path("text").asText()));
		question.path("questionBlocks").forEach(b -> b.path("answers").forEach(a -> texts.put(a.path("number").asLong(), a.path("text").asText())));
		switch (type) {
			case "MULTIPLE_CHOICE", "ELIMINATION": {
				Set<Long> correct = new HashSet<>();
				question.path("answers").forEach(a -> {
					if (a.path("correct").asBoolean()) correct.add(a.path("number").asLong());
				});
				Set<Long> given = new HashSet<>();
				for (JsonNode p : result.path("parts")) given.add(p.path("answerNumber").asLong());
				return result.path("parts").isArray() && given.equals(correct);
			}
			case "DECISION":
				return result.path("yes").isBoolean() && result.get("yes").asBoolean() == question.path("answers").path("1").path("correct").asBoolean();
			case "OPEN", "SEMI_OPEN": {
				String given = normalize(result.path("text").asText(""));
				if (given.isEmpty()) return false;
				for (JsonNode a : question.path("answers")) {
					if (openMatches(given, normalize(a.path("text").asText("")))) return true;
				}
				return false;
			}
			default: {
				Map<Long, Long> correct = new HashMap<>();
				question.path("questionBlocks").forEach(b -> b.path("answers").forEach(a -> {
					if (a.path("correct").asBoolean()) correct.put(b.path("number").asLong(), a.path("number").asLong());
				}));
				Map<Long, Long> given = new HashMap<>();
				for (JsonNode p : result.path("parts")) given.put(p.path("questionBlockNumber").asLong(), p.path("answerNumber").asLong());
				if (!given.keySet().equals(correct.keySet())) return false;
				for (Map.Entry<Long, Long> e : given.entrySet()) {
					long right = correct.get(e.getKey());
					if (right != e.getValue() && !Objects.equals(texts.get(right), texts.get(e.getValue()))) return false;
				}
				return true;
			}
		}
	}

	private static String normalize(String text) {
		return text.trim().replaceAll("\\s+", " ");
	}

	private static boolean openMatches(String given, String correct) {
		if (correct.isEmpty()) return false;
		if (given.equalsIgnoreCase(correct)) return true;
		if (!NUMBER.matcher(given).matches() || !NUMBER.matcher(correct).matches()) return false;
		return new BigDecimal(given.replace(',', '.')).compareTo(new BigDecimal(correct.replace(',', '.'))) == 0;
	}
}
