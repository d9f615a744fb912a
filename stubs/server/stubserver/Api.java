// Stand-in for the library server's endpoints (api/ApiService): the routes and the JSON shapes of ui/entity.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.LibraryServer.ApiError;
import stubserver.LibraryServer.Part;
import stubserver.LibraryServer.Raw;
import stubserver.LibraryServer.Req;
import stubserver.Store.*;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.LibraryServer.ANY_EDITION;
import static stubserver.LibraryServer.OPEN;

class Api {
    static final String A = "/pretry/auth/v5", P = "/pretry/library/v5";
    final LibraryServer s;
    final Store st;

    Api(LibraryServer s) { this.s = s; st = s.store; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok() { return m("code", 200, "message", "操作成功"); }

    static ZoneId zone() { return ZoneId.systemDefault(); }

    static LocalDate day(long millis) { return Instant.ofEpochMilli(millis).atZone(zone()).toLocalDate(); }

    static long now() { return System.currentTimeMillis(); }

    // ---------------------------------------------------------------------------------------- auth

    static User authenticate(LibraryServer s, Req r) {
        String a = r.auth == null ? "" : r.auth;
        String token = a.startsWith("Bearer.") || a.startsWith("Bearer ") ? a.substring(7).trim() : "";
        if (token.isEmpty()) throw new ApiError(401, "请先登录");
        Session se = s.store.tokens.get(token);
        if (se == null) throw new ApiError(401, "登录信息无效，请重新登录");
        if (se.exp <= now()) {
            s.store.tokens.remove(token);
            throw new ApiError(401, "登录已过期，请重新登录");
        }
        User u = s.store.user(se.userId);
        if (u == null) throw new ApiError(401, "账号不存在，请重新登录");
        return u;
    }

    /**
     * Content is refused under an edition that the asking library has disabled, has let expire or doesn't hold;
     * the version endpoints report it as it is.
     */
    static void checkEdition(LibraryServer s, Req r) {
        Long v = r.qLong("versionId");
        Org o = s.store.org(dept(r));
        if (v == null || o == null || s.store.edition(v) == null) return;
        Edition e = s.store.edition(o, v);
        if (e == null || !e.enabled) throw new ApiError(403, "当前版本已停用");
        if (e.expired) throw new ApiError(403, "当前版本已过期");
    }

    String token(User u) {
        long iat = now() / 1000, exp = iat + st.tokenTtlSeconds;
        String head = b64(s.gson.toJson(m("alg", "HS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8));
        String body = b64(s.gson.toJson(m("aud", "app", "exp", exp, "iat", iat, "iss", "library", "jti", UUID.randomUUID().toString(),
                "sub", userInfo(u))).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s.secret, "HmacSHA256"));
            String t = head + "." + body + "." + b64(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
            st.tokens.put(t, new Session(u.id, exp * 1000));
            return t;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    Raw text(String t) { return new Raw("text/plain; charset=utf-8", LibraryServer.bytes(t)); }

    User login(Req r, String userKey, String passKey) {
        User u = st.user(r.q(userKey));
        String pw = r.q(passKey);
        if (u == null || u.passwordMd5 == null || pw == null || !u.passwordMd5.equalsIgnoreCase(pw)) throw new ApiError(400, "账号或密码错误");
        return u;
    }

    // ------------------------------------------------------------------------------------- shapes

    Map<String, Object> userInfo(User u) {
        return m("avatar", s.url(u.avatar), "extend", m(), "app", "library", "gender", u.gender, "organization", organization(st.org(u.orgId)),
                "id", u.id, "username", u.username == null ? "" : u.username, "code", u.code, "nickname", u.nickname);
    }

    Map<String, Object> organization(Org o) {
        return m("ancient", o.ancient, "grayscale", o.grayscale, "id", o.id, "name", o.name, "title", o.title,
                "logo", m("horizontal", s.url(o.logo.horizontal), "normal", s.url(o.logo.normal), "vertical", s.url(o.logo.vertical)));
    }

    Map<String, Object> defaultEntity(Org o, Edition e) {
        return m("config", m(), "cover", s.url(e.cover), "enabled", e.enabled, "expired", e.expired, "icon", s.url(e.icon), "id", e.id,
                "link", s.url(e.link), "name", e.name, "nickname", e.nickname, "organization", organization(o));
    }

    static List<Map<String, Object>> persons(List<Person> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Person p : l) out.add(m("id", p.id, "name", p.name));
        return out;
    }

    static String names(List<Person> l) { return l.stream().map(p -> p.name).collect(Collectors.joining(" ")); }

    List<Map<String, Object>> classTags(Resource x) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (long id : x.classIds) {
            ClassNode c = st.classNode(x.collection(), id);
            if (c != null) out.add(m("id", c.id, "name", c.name));
        }
        return out;
    }

    List<Map<String, Object>> tags(Resource x) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Tag t : x.tags) out.add(m("id", t.id, "name", t.name));
        return out;
    }

    long plays(Resource x) {
        return x.plays + st.statistics.stream().filter(e -> "PLAY".equals(e.statistics) && Objects.equals(e.resourceId, x.id)).count();
    }

    Map<String, Object> stats(Resource x) {
        return m("plays", plays(x), "sequels", x.sequels.size(),
                "collects", st.favourites.stream().filter(f -> f.resourceId == x.id && f.collection == x.collection()).count(),
                "comments", st.comments.stream().filter(c -> c.resourceId == x.id && c.approve).count());
    }

    Favourite favourite(User u, Resource x) {
        if (u == null) return null;
        for (Favourite f : st.favourites) if (f.userId == u.id && f.resourceId == x.id && f.collection == x.collection()) return f;
        return null;
    }

    History historyOf(User u, Resource x) {
        if (u == null) return null;
        for (History h : st.history) if (h.userId == u.id && h.resourceId == x.id && h.collection == x.collection()) return h;
        return null;
    }

    long noteCount(User u, Resource x) {
        return u == null ? 0 : st.notes.stream().filter(n -> n.userId == u.id && n.resourceId == x.id && n.collection == x.collection()).count();
    }

    /** BookDetailsEntity. */
    Map<String, Object> book(Resource x, User u) {
        Favourite f = favourite(u, x);
        History h = historyOf(u, x);
        long thematic = st.thematics.stream().filter(t -> t.resourceIds.contains(x.id)).mapToLong(t -> t.id).findFirst().orElse(0);
        return m("anchors", persons(x.anchors), "authors", persons(x.authors), "cover", s.url(x.cover), "id", x.id, "badge", x.badge,
                "name", x.name, "title", x.name, "summary", x.summary, "type", x.type, "statistics", stats(x), "thematicId", thematic,
                "olderId", 0, "resourceId", x.id, "time", x.sequels.stream().mapToInt(q -> q.duration).sum(), "datetime", Store.millis(x.date),
                "notes", noteCount(u, x), "isSelected", false, "isShowView", false, "expand", m(), "almightyId", 0,
                "collectId", f == null ? 0 : f.id, "historyId", h == null ? 0 : h.id, "tags", tags(x), "classType", 0,
                "collected", f != null, "classes", classTags(x), "extend", m("locations", List.of()));
    }

    /** CollectionDetailsEntity. */
    Map<String, Object> collectionDetails(Resource x, User u) {
        return m("anchors", names(x.anchors), "authors", names(x.authors), "classes", classTags(x), "cover", s.url(x.cover), "badge", x.badge,
                "id", x.id, "name", x.name, "statistics", stats(x), "summary", x.summary, "tags", tags(x), "type", x.type,
                "collected", favourite(u, x) != null, "datetime", x.date);
    }

    /** Resource (inside HistoryItemEntity). */
    Map<String, Object> resourceShort(Resource x) {
        return m("authors", persons(x.authors), "badge", x.badge, "cover", s.url(x.cover), "id", x.id, "name", x.name, "plays", plays(x),
                "summary", x.summary, "type", x.type, "enabled", x.enabled);
    }

    /** HistoryItemEntity. */
    Map<String, Object> historyItem(long id, long datetime, Resource x, Sequel q) {
        return m("datetime", datetime, "id", id, "resource", resourceShort(x),
                "sequel", q == null ? m("duration", 0, "id", 0, "name", "") : m("duration", q.duration, "id", q.id, "name", q.name),
                "isSelected", false, "isShowView", false);
    }

    static String media(Sequel q) { return "/media/" + q.id + ("VIDEO".equals(q.type) ? ".mp4" : ".mp3"); }

    /** AudioEntity. */
    Map<String, Object> audio(Sequel q) {
        String src = s.url(media(q));
        return m("duration", q.duration, "id", q.id, "name", q.name, "rank", q.rank, "source", src, "audio", src, "state", q.state,
                "isCollection", q.resource.collection(), "volume", Media.wavSize(q.duration));
    }

    /** NoteDetailsEntity. */
    Map<String, Object> note(Note n, User u) {
        Resource x = st.resource(n.collection, n.resourceId);
        Sequel q = st.sequel(n.collection, n.sequelId);
        return m("content", n.content, "datetime", n.datetime, "id", n.id,
                "resource", m("authors", persons(x.authors), "badge", x.badge, "cover", s.url(x.cover), "id", x.id, "name", x.name,
                        "notes", noteCount(u, x), "type", x.type),
                "sequel", m("download", q.download, "show", m("current", 0, "shared", 0), "id", q.id, "name", q.name, "vip", false, "whitelist", false));
    }

    /** CommentEntity. */
    Map<String, Object> comment(Comment c, User me) {
        User a = st.user(c.userId);
        return m("commentator", m("nickname", a == null ? "" : a.nickname, "avatar", a == null ? "" : s.url(a.avatar)), "content", c.content,
                "id", c.id, "likes", c.likers.size(), "score", c.score, "liked", me != null && c.likers.contains(me.id), "approve", c.approve);
    }

    /** A page of {list, page, pages, size, total}. */
    static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> f) {
        int page = Math.max(1, r.page()), size = r.size(), total = all.size();
        List<Object> list = new ArrayList<>();
        if (size > 0) for (int i = (page - 1) * size; i < Math.min(total, (long) page * size); i++) list.add(f.apply(all.get(i)));
        return m("list", list, "page", page, "pages", size <= 0 ? 0 : (total + size - 1) / size, "size", size, "total", total);
    }

    // ----------------------------------------------------------------------------------- queries

    static long dept(Req r) {
        Long d = r.qLong("deptId");
        return d != null ? d : r.user != null ? r.user.orgId : 0;
    }

    Org org(Req r) {
        Org o = st.org(dept(r));
        if (o == null) throw new ApiError(404, "机构不存在");
        return o;
    }

    /** Resources on offer: enabled, and for the 馆藏 flavour those of the request's library. */
    List<Resource> live(boolean gc, Req r) {
        long d = gc ? dept(r) : 0;
        return st.resources(gc).stream().filter(x -> x.enabled && (!gc || x.deptId == d)).collect(Collectors.toList());
    }

    Resource resource(boolean gc, long id) {
        Resource x = st.resource(gc, id);
        if (x == null) throw new ApiError(404, "资源不存在");
        if (!x.enabled) throw new ApiError(404, "该书籍已下架");
        return x;
    }

    Sequel sequel(boolean gc, long id) {
        Sequel q = st.sequel(gc, id);
        if (q == null) throw new ApiError(404, "章节不存在");
        if (!q.resource.enabled) throw new ApiError(404, "该书籍已下架");
        if (q.state >= 2) throw new ApiError(403, "该章节已过期");
        return q;
    }

    static boolean typeIs(String want, String type) { return want == null || "ALL".equalsIgnoreCase(want) || want.equalsIgnoreCase(type); }

    static boolean matches(Resource x, String kw) {
        if (kw == null || kw.isBlank()) return true;
        String k = kw.trim().toLowerCase();
        StringBuilder b = new StringBuilder(x.name).append(' ').append(x.summary);
        for (Person p : x.authors) b.append(' ').append(p.name);
        for (Person p : x.anchors) b.append(' ').append(p.name);
        for (Tag t : x.tags) b.append(' ').append(t.name);
        return b.toString().toLowerCase().contains(k);
    }

    Set<Long> subtree(boolean gc, long classId) {
        Set<Long> ids = new HashSet<>(List.of(classId));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (ClassNode c : gc ? st.collectionClasses : st.classes) if (ids.contains(c.parentId) && ids.add(c.id)) grew = true;
        }
        return ids;
    }

    List<Map<String, Object>> tree(boolean gc, String type, long parent, int level) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (ClassNode c : gc ? st.collectionClasses : st.classes) {
            if (c.parentId != parent || !typeIs(type, c.type)) continue;
            List<Map<String, Object>> kids = tree(gc, type, c.id, level + 1);
            out.add(classItem(c, kids, level));
        }
        return out;
    }

    Map<String, Object> classItem(ClassNode c, List<Map<String, Object>> kids, int level) {
        return m("children", kids, "childless", kids.isEmpty(), "books", List.of(),
                "cover", s.url(c.cover.isEmpty() ? "/media/cover/class-" + c.id + ".png" : c.cover),
                "icon", s.url(c.icon.isEmpty() ? "/media/cover/class-icon-" + c.id + ".png" : c.icon),
                "id", c.id, "name", c.name, "level", level, "parentId", c.parentId, "cavas", false, "isSelected", false);
    }

    static <T> List<T> sorted(List<T> l, Comparator<T> c) { List<T> copy = new ArrayList<>(l); copy.sort(c); return copy; }

    Comparator<Resource> newest() { return Comparator.comparingLong((Resource x) -> Store.millis(x.date)).reversed(); }

    /** Seconds listened per resource by the users of one library. */
    long deptSeconds(long dept, long resourceId) {
        long sum = 0;
        for (Listen l : st.listens) {
            User u = st.user(l.userId);
            if (!l.collection && l.resourceId == resourceId && u != null && u.orgId == dept) sum += l.seconds;
        }
        return sum;
    }

    List<Map<String, Object>> books(List<Resource> l, User u) { return l.stream().map(x -> book(x, u)).collect(Collectors.toList()); }

    Object books(Req r, List<Resource> l) { return page(r, l, x -> book(x, r.user)); }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Checks a QR request: the key code, and that the RSA-encrypted JSON names the same id, library and edition as the query. */
    void qrCheck(Req r, long id) {
        if (!s.rsaCode.equals(r.q("code")) || now() >= s.rsaExpire) throw new ApiError(400, "二维码密钥已失效，请重新扫码");
        JsonObject o;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, s.rsa.getPrivate());
            byte[] plain = c.doFinal(Base64.getDecoder().decode(r.q("ciphertext", "").replace(' ', '+')));
            o = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError(400, "二维码校验失败");
        }
        if (!Objects.equals(num(o, "id"), id) || !Objects.equals(num(o, "deptId"), r.qLong("deptId"))
                || !Objects.equals(num(o, "versionId"), r.qLong("versionId"))) throw new ApiError(400, "二维码校验失败");
    }

    static Long num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : null; }

    /** {durations, resources, sequels} of some listening. */
    static Map<String, Object> report(List<Listen> l, String date) {
        return m("durations", l.stream().mapToInt(x -> x.seconds).sum(), "resources", l.stream().map(x -> x.resourceId).distinct().count(),
                "sequels", l.stream().map(x -> x.sequelId).distinct().count(), "date", date);
    }

    List<Listen> listens(User u, Predicate<LocalDate> when) {
        return st.listens.stream().filter(l -> l.userId == u.id && when.test(day(l.datetime))).collect(Collectors.toList());
    }

    Map<String, Object> signState(User u, LocalDate d) {
        Set<LocalDate> days = st.signIns.stream().filter(x -> x.userId == u.id).map(x -> LocalDate.parse(x.date)).collect(Collectors.toSet());
        int streak = 0;
        LocalDate c = days.contains(d) || !d.equals(LocalDate.now()) ? d : d.minusDays(1);
        while (days.contains(c)) { streak++; c = c.minusDays(1); }
        long total = days.stream().filter(x -> !x.isAfter(d)).count();
        return m("date", d.atStartOfDay(zone()).toInstant().toEpochMilli(), "days", total, "day", streak, "signed", days.contains(d));
    }

    // ------------------------------------------------------------------------------------ routes

    void register() {
        s.route("POST", A + "/library/account/app", OPEN | ANY_EDITION, r -> text(token(login(r, "username", "password"))));
        s.route("POST", A + "/library/wechat/app", OPEN | ANY_EDITION, r -> {
            String openid = st.wechatCodes.get(r.q("code", ""));
            if (openid == null) throw new ApiError(400, "微信授权失败");
            User u = st.users.stream().filter(x -> openid.equals(x.wechat)).findFirst().orElse(null);
            if (u == null) {
                u = new User();
                u.id = st.id();
                u.username = "";
                u.nickname = "微信用户";
                u.gender = "UNKNOWN";
                u.code = "WX" + u.id;
                u.wechat = openid;
                u.orgId = st.orgs.get(0).id;
                for (Org o : st.orgs) u.orgIds.add(o.id);
                st.users.add(u);
            }
            return text(token(u));
        });
        s.route("POST", A + "/library/wechat/account/binding", ANY_EDITION, r -> {
            User acc = login(r, "username", "password");
            if (acc != r.user) {
                acc.wechat = r.user.wechat;
                if (r.user.username == null || r.user.username.isEmpty()) r.user.wechat = null;
            }
            return text(token(acc));
        });
        s.route("POST", A + "/library/logout", ANY_EDITION, r -> {
            st.tokens.remove(r.auth.substring(7).trim());
            return ok();
        });
        s.route("GET", A + "/rsa/get", OPEN | ANY_EDITION, r -> {
            s.rsaKey();
            return m("code", s.rsaCode, "publicKey", Base64.getEncoder().encodeToString(s.rsa.getPublic().getEncoded()), "expireTime", s.rsaExpire);
        });
        s.route("GET", P + "/package/get", OPEN | ANY_EDITION, r -> m("version", st.pkg.version, "source", s.url("/media/app-" + st.pkg.version + ".apk"),
                "name", st.pkg.name, "remark", st.pkg.remark, "forcibly", st.pkg.forcibly));

        // editions and libraries
        s.route("GET", P + "/version/list", ANY_EDITION, r -> {
            Long sel = r.qLong("versionId");
            List<Object> out = new ArrayList<>();
            for (Edition e : org(r).editions)
                out.add(m("enabled", e.enabled, "expired", e.expired, "icon", s.url(e.icon), "isSelected", Objects.equals(sel, e.id), "id", e.id, "name", e.name));
            return out;
        });
        s.route("GET", P + "/version/default", ANY_EDITION, r -> {
            Org o = org(r);
            return defaultEntity(o, o.editions.stream().filter(e -> e.isDefault).findFirst().orElse(o.editions.get(0)));
        });
        s.route("GET", P + "/version/detail", ANY_EDITION, r -> {
            Org o = org(r);
            long v = r.need("versionId");
            Edition e = st.edition(o, v);
            if (e == null) {
                // an edition that this library doesn't hold is answered as not enabled here
                Edition any = st.edition(v);
                if (any == null) throw new ApiError(404, "版本不存在");
                e = new Edition();
                e.id = v; e.name = any.name; e.nickname = o.title + "-" + any.name; e.cover = any.cover; e.icon = any.icon; e.link = any.link;
            }
            return defaultEntity(o, e);
        });
        s.route("GET", P + "/organization/user/list", ANY_EDITION, r -> {
            List<Object> out = new ArrayList<>();
            long current = dept(r);
            for (long id : r.user.orgIds.isEmpty() ? List.of(r.user.orgId) : r.user.orgIds) {
                Org o = st.org(id);
                if (o != null) out.add(m("id", o.id, "logo", s.url(o.logo.normal), "name", o.name, "isCheck", o.id == current));
            }
            return out;
        });

        // profile and feedback
        s.route("POST", P + "/user/update", 0, r -> {
            ProfileUpdate p = new ProfileUpdate();
            p.userId = r.user.id;
            p.datetime = now();
            for (Part part : r.parts()) {
                if ("nickname".equals(part.name) && !part.text().isBlank()) r.user.nickname = p.nickname = part.text().trim();
                if ("avatar".equals(part.name) && part.bytes.length > 0) {
                    r.user.avatarBytes = part.bytes;
                    r.user.avatar = "/media/avatar/" + r.user.id + "-" + st.id() + ".png";
                    p.avatarName = part.fileName;
                    p.avatarSize = part.bytes.length;
                }
            }
            if (p.nickname == null && p.avatarName == null) throw new ApiError(400, "昵称不能为空");
            st.profileUpdates.add(p);
            return m("code", 200, "message", "修改成功", "data", userInfo(r.user));
        });
        s.route("POST", P + "/feedback/insert", 0, r -> {
            Feedback f = new Feedback();
            f.userId = r.user.id;
            f.datetime = now();
            for (Part part : r.parts()) {
                if ("content".equals(part.name)) f.content = part.text();
                else if ("tel".equals(part.name)) f.tel = part.text();
                else if ("files".equals(part.name)) {
                    f.fileNames.add(part.fileName);
                    f.fileSizes.add(part.bytes.length);
                }
            }
            if (f.content == null || f.content.isBlank()) throw new ApiError(400, "反馈内容不能为空");
            st.feedback.add(f);
            return ok();
        });

        // classes, carousels, thematics
        s.route("GET", P + "/class/tree", 0, r -> tree(false, r.q("type"), 0, 1));
        s.route("GET", P + "/collection/class/tree", 0, r -> tree(true, r.q("type"), 0, 1));
        s.route("GET", P + "/class/childless/list", 0, r -> {
            List<Object> out = new ArrayList<>();
            for (ClassNode c : st.classes)
                if (typeIs(r.q("type"), c.type) && st.classes.stream().noneMatch(k -> k.parentId == c.id))
                    out.add(classItem(c, List.of(), c.parentId == 0 ? 1 : 2));
            return out;
        });
        s.route("GET", P + "/carousel/list", 0, r -> {
            List<Object> out = new ArrayList<>();
            for (Carousel c : st.carousels)
                out.add(m("id", c.id, "cover", s.url(c.cover), "content", "LINK".equals(c.type) ? s.url(c.content) : c.content,
                        "title", c.title, "type", c.type, "customized", c.customized));
            return out;
        });
        s.route("GET", P + "/resource/carousel/{page}/{size}", 0, r -> {
            long id = r.need("carouselId");
            Carousel c = st.carousels.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiError(404, "轮播不存在"));
            List<Resource> live = live(false, r), custom = new ArrayList<>(), rest = new ArrayList<>();
            for (long rid : c.resourceIds) live.stream().filter(x -> x.id == rid).forEach(custom::add);
            if (c.classId != null) {
                Set<Long> ids = subtree(false, c.classId);
                for (Resource x : sorted(live, newest())) if (!custom.contains(x) && x.classIds.stream().anyMatch(ids::contains)) rest.add(x);
            }
            List<Resource> all = new ArrayList<>();
            if (Boolean.parseBoolean(r.q("customized", "true"))) { all.addAll(custom); all.addAll(rest); } else { all.addAll(rest); all.addAll(custom); }
            return books(r, all);
        });
        s.route("GET", P + "/thematic/page/{page}/{size}", 0, r -> {
            String fixed = r.q("fixed");
            List<Thematic> l = st.thematics.stream().filter(t -> fixed == null || t.fixed == Boolean.parseBoolean(fixed)).collect(Collectors.toList());
            return page(r, l, t -> m("type", t.type, "isDetails", false, "cover", s.url(t.cover), "icon", s.url(t.icon), "banner", s.url(t.banner),
                    "id", t.id, "name", t.name, "summary", t.summary));
        });
        s.route("GET", P + "/thematic/get/{id}", 0, r -> {
            Thematic t = st.thematics.stream().filter(x -> x.id == r.id()).findFirst().orElseThrow(() -> new ApiError(404, "专题不存在"));
            return m("cover", s.url(t.cover), "icon", s.url(t.icon), "id", t.id, "summary", t.summary, "title", t.name, "type", String.valueOf(t.type));
        });
        s.route("GET", P + "/resource/thematic/{page}/{size}", 0, r -> {
            long id = r.need("thematicId");
            Thematic t = st.thematics.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiError(404, "专题不存在"));
            List<Resource> live = live(false, r), l = new ArrayList<>();
            for (long rid : t.resourceIds) live.stream().filter(x -> x.id == rid).forEach(l::add);
            return books(r, l);
        });

        // resource lists
        s.route("GET", P + "/resource/search/{page}/{size}", 0, r ->
                books(r, live(false, r).stream().filter(x -> matches(x, r.q("keywords"))).collect(Collectors.toList())));
        s.route("GET", P + "/collection/resource/search/{page}/{size}", 0, r ->
                books(r, live(true, r).stream().filter(x -> matches(x, r.q("keywords"))).collect(Collectors.toList())));
        s.route("GET", P + "/resource/class/{page}/{size}", 0, r -> {
            Set<Long> ids = subtree(false, r.need("classId"));
            return books(r, sorted(live(false, r), newest()).stream().filter(x -> x.classIds.stream().anyMatch(ids::contains)).collect(Collectors.toList()));
        });
        s.route("GET", P + "/resource/author/{page}/{size}", 0, r -> {
            long a = r.need("authorId");
            return books(r, live(false, r).stream().filter(x -> x.authors.stream().anyMatch(p -> p.id == a) || x.anchors.stream().anyMatch(p -> p.id == a))
                    .collect(Collectors.toList()));
        });
        s.route("GET", P + "/resource/hottest/{page}/{size}", 0, r ->
                books(r, sorted(live(false, r).stream().filter(x -> "AUDIO".equals(x.type)).collect(Collectors.toList()),
                        Comparator.comparingLong(this::plays).reversed())));
        s.route("GET", P + "/resource/dept/hottest/{page}/{size}", 0, r -> {
            long d = dept(r);
            return books(r, sorted(live(false, r).stream().filter(x -> "AUDIO".equals(x.type)).collect(Collectors.toList()),
                    Comparator.comparingLong((Resource x) -> deptSeconds(d, x.id)).thenComparingLong(this::plays).reversed()));
        });
        s.route("GET", P + "/resource/newest/{page}/{size}", 0, r ->
                books(r, sorted(live(false, r).stream().filter(x -> typeIs(r.q("type"), x.type)).collect(Collectors.toList()), newest())));
        s.route("GET", P + "/resource/version/{page}/{size}", 0, r ->
                books(r, sorted(live(false, r).stream().filter(x -> typeIs(r.q("type"), x.type)).collect(Collectors.toList()), newest())));
        s.route("GET", P + "/resource/guess/{size}", 0, r -> {
            Set<Long> heard = st.history.stream().filter(h -> h.userId == r.user.id && !h.collection).map(h -> h.resourceId).collect(Collectors.toSet());
            Set<Long> liked = new HashSet<>();
            for (Resource x : st.resources)
                if (heard.contains(x.id) || favourite(r.user, x) != null) liked.addAll(x.classIds);
            List<Resource> audio = live(false, r).stream().filter(x -> "AUDIO".equals(x.type)).collect(Collectors.toList());
            Collections.shuffle(audio);
            audio.sort(Comparator.comparingInt((Resource x) -> heard.contains(x.id) ? 2 : x.classIds.stream().anyMatch(liked::contains) ? 0 : 1));
            return books(audio.subList(0, Math.min(r.size(), audio.size())), r.user);
        });
        s.route("GET", P + "/resource/today", 0, r -> {
            List<Resource> audio = sorted(live(false, r).stream().filter(x -> "AUDIO".equals(x.type)).collect(Collectors.toList()),
                    Comparator.comparingLong(x -> x.id));
            return audio.isEmpty() ? null : book(audio.get(LocalDate.now().getDayOfYear() % audio.size()), r.user);
        });
        s.route("GET", P + "/resource/region/get/{id}", 0, r -> {
            Resource x = resource(false, r.id());
            Map<String, Object> b = book(x, r.user);
            double lat = Double.parseDouble(r.q("latitude", "0")), lon = Double.parseDouble(r.q("longitude", "0"));
            boolean inside = x.regions.isEmpty() || x.regions.stream().anyMatch(g -> km(lat, lon, g.lat, g.lon) <= g.radiusKm);
            if (!inside) b.put("extend", m("locations", x.regions.stream().map(g -> g.city).collect(Collectors.toList())));
            return b;
        });

        // party history
        s.route("GET", P + "/party/resource/today/{page}/{size}", 0, r -> {
            String date = r.q("date", LocalDate.now().toString().substring(5));
            return books(r, sorted(live(false, r).stream().filter(x -> x.partyDate != null && x.partyDate.substring(5).equals(date))
                    .collect(Collectors.toList()), Comparator.comparing(x -> x.partyDate)));
        });
        s.route("GET", P + "/party/resource/memoir/{page}/{size}", 0, r -> {
            int b = Integer.parseInt(r.q("begin", "0").replaceAll("^(\\d{1,4}).*", "$1")), e = Integer.parseInt(r.q("end", "9999").replaceAll("^(\\d{1,4}).*", "$1"));
            boolean open = e >= LocalDate.now().getYear();
            return books(r, sorted(live(false, r).stream().filter(x -> {
                if (x.partyDate == null) return false;
                int y = Integer.parseInt(x.partyDate.substring(0, 4));
                return y >= b && (y < e || open && y <= e);
            }).collect(Collectors.toList()), Comparator.comparing(x -> x.partyDate)));
        });

        // chapters
        for (boolean gc : new boolean[]{false, true}) {
            String pre = gc ? P + "/collection" : P;
            s.route("GET", pre + "/sequel/page/{page}/{size}", 0, r -> {
                Resource x = resource(gc, r.need("resourceId"));
                History h = historyOf(r.user, x);
                boolean desc = "DESC".equalsIgnoreCase(r.q("order"));
                List<Sequel> l = x.sequels.stream().filter(q -> typeIs(r.q("type"), q.type)).collect(Collectors.toList());
                if (desc) Collections.reverse(l);
                Map<String, Object> page = page(r, l, q -> {
                    int heard = st.listens.stream().filter(v -> v.userId == r.user.id && v.sequelId == q.id).mapToInt(v -> v.seconds).sum();
                    boolean last = h != null && h.sequelId == q.id;
                    int pct = Math.min(100, (last ? h.progress : heard) * 100 / Math.max(1, q.duration));
                    return m("duration", q.duration, "id", q.id, "name", q.name, "rank", q.rank, "source", s.url(media(q)), "isSelected", false,
                            "isOlder", false, "isPlay", false, "isZheng", !desc, "state", q.state, "isHistory", heard > 0 || last,
                            "isHistoryTime", pct, "bookId", x.id, "size", String.valueOf(Media.wavSize(q.duration)));
                });
                Sequel hq = h == null || !Boolean.parseBoolean(r.q("history", "false")) ? null : st.sequel(gc, h.sequelId);
                return m("page", page, "type", r.q("type"), "history", hq == null ? null : m("id", hq.id, "rank", hq.rank, "name", hq.name,
                        "volume", String.valueOf(hq.volume), "duration", String.valueOf(h.progress), "state", hq.state));
            });
            s.route("GET", pre + "/sequel/get/{id}", 0, r -> audio(sequel(gc, r.id())));

            // favourites
            s.route("POST", pre + "/resource/collect/save", 0, r -> {
                Resource x = resource(gc, r.need("resourceId"));
                if (favourite(r.user, x) == null) {
                    Favourite f = new Favourite();
                    f.id = st.id();
                    f.userId = r.user.id;
                    f.resourceId = x.id;
                    f.collection = gc;
                    f.datetime = now();
                    st.favourites.add(f);
                }
                return ok();
            });
            Function<Req, Object> favourites = r -> {
                List<Object> l = new ArrayList<>();
                for (Favourite f : sorted(st.favourites, Comparator.comparingLong((Favourite f) -> f.datetime).thenComparingLong(f -> f.id).reversed())) {
                    Resource x = st.resource(gc, f.resourceId);
                    if (f.userId != r.user.id || f.collection != gc || x == null || !typeIs(r.q("type"), x.type) || !matches(x, r.q("keywords"))) continue;
                    History h = historyOf(r.user, x);
                    l.add(historyItem(f.id, f.datetime, x, h != null ? st.sequel(gc, h.sequelId) : x.sequels.isEmpty() ? null : x.sequels.get(0)));
                }
                return page(r, l, o -> o);
            };
            s.route("GET", pre + "/resource/collect/page/{page}/{size}", 0, favourites::apply);
            s.route("GET", pre + "/resource/collect/search/{page}/{size}", 0, favourites::apply);
            s.route("DELETE", pre + "/resource/collect/delete", 0, r -> {
                List<Long> ids = r.longs("ids");
                st.favourites.removeIf(f -> f.userId == r.user.id && f.collection == gc && ids.contains(f.id));
                return ok();
            });
            s.route("DELETE", pre + "/resource/collect/deletes", 0, r -> {
                st.favourites.removeIf(f -> f.userId == r.user.id && f.collection == gc);
                return ok();
            });

            // listening history
            s.route("POST", pre + "/sequel/history/save", 0, r -> {
                Sequel q = st.sequel(gc, r.need("sequelId"));
                if (q == null || q.resource.id != r.need("resourceId")) throw new ApiError(400, "章节不存在");
                History h = historyOf(r.user, q.resource);
                if (h == null) {
                    h = new History();
                    h.id = st.id();
                    h.userId = r.user.id;
                    h.resourceId = q.resource.id;
                    h.collection = gc;
                    st.history.add(h);
                }
                h.sequelId = q.id;
                h.progress = (int) Double.parseDouble(r.q("duration", "0"));
                h.datetime = now();
                Listen l = new Listen();
                l.userId = r.user.id;
                l.resourceId = q.resource.id;
                l.sequelId = q.id;
                l.seconds = (int) Double.parseDouble(r.q("increment", "0"));
                l.datetime = h.datetime;
                l.collection = gc;
                st.listens.add(l);
                return ok();
            });
            s.route("GET", pre + "/sequel/history/page/{page}/{size}", 0, r -> {
                List<Object> l = new ArrayList<>();
                for (History h : sorted(st.history, Comparator.comparingLong((History h) -> h.datetime).thenComparingLong(h -> h.id).reversed())) {
                    Sequel q = st.sequel(gc, h.sequelId);
                    if (h.userId == r.user.id && h.collection == gc && q != null && typeIs(r.q("type"), q.type))
                        l.add(historyItem(h.id, h.datetime, q.resource, q));
                }
                return page(r, l, o -> o);
            });
            s.route("DELETE", pre + "/sequel/history/delete", 0, r -> {
                List<Long> ids = r.longs("ids");
                st.history.removeIf(h -> h.userId == r.user.id && h.collection == gc && ids.contains(h.id));
                return ok();
            });
            s.route("DELETE", pre + "/sequel/history/deletes", 0, r -> {
                st.history.removeIf(h -> h.userId == r.user.id && h.collection == gc);
                return ok();
            });

            // notes
            s.route("POST", pre + "/sequel/notes/save", 0, r -> {
                Sequel q = st.sequel(gc, r.need("sequelId"));
                String content = r.q("content");
                if (q == null || q.resource.id != r.need("resourceId")) throw new ApiError(400, "章节不存在");
                if (content == null || content.isBlank()) throw new ApiError(400, "笔记内容不能为空");
                Note n = st.notes.stream().filter(x -> x.userId == r.user.id && x.collection == gc && x.sequelId == q.id).findFirst().orElse(null);
                if (n == null) {
                    n = new Note();
                    n.id = st.id();
                    n.userId = r.user.id;
                    n.sequelId = q.id;
                    n.resourceId = q.resource.id;
                    n.collection = gc;
                    st.notes.add(n);
                }
                n.content = content;
                n.datetime = now();
                return ok();
            });
            s.route("GET", pre + "/sequel/notes/detail", 0, r -> {
                long q = r.need("sequelId");
                return st.notes.stream().filter(n -> n.userId == r.user.id && n.collection == gc && n.sequelId == q).findFirst()
                        .map(n -> (Object) note(n, r.user)).orElse(null);
            });
            Comparator<Note> latest = Comparator.comparingLong((Note n) -> n.datetime).thenComparingLong(n -> n.id).reversed();
            s.route("GET", pre + "/sequel/notes/page/{page}/{size}", 0, r -> {
                long rid = r.need("resourceId");
                return page(r, sorted(st.notes, latest).stream().filter(n -> n.userId == r.user.id && n.collection == gc && n.resourceId == rid)
                        .collect(Collectors.toList()), n -> note(n, r.user));
            });
            s.route("GET", pre + "/sequel/notes/last/{page}/{size}", 0, r -> {
                Map<Long, Note> perResource = new LinkedHashMap<>();
                for (Note n : sorted(st.notes, latest)) if (n.userId == r.user.id && n.collection == gc) perResource.putIfAbsent(n.resourceId, n);
                return page(r, new ArrayList<>(perResource.values()), n -> note(n, r.user));
            });

            // statistics events
            s.route("POST", pre + "/statistics/save", 0, r -> {
                Stat e = new Stat();
                e.userId = r.user.id;
                e.datetime = now();
                e.collection = gc;
                e.classId = r.qLong("classId");
                e.resourceId = r.qLong("resourceId");
                e.versionId = r.qLong("versionId");
                e.deptId = r.qLong("deptId");
                e.client = r.q("client");
                e.statistics = r.q("statistics");
                if (e.statistics == null) throw new ApiError(400, "缺少参数：statistics");
                st.statistics.add(e);
                return ok();
            });
        }

        // 馆藏 (collection)
        s.route("GET", P + "/collection/setting/content", 0, r -> m("title", org(r).collectionTitle));
        s.route("GET", P + "/collection/resource/dept/{page}/{size}", 0, r -> {
            Map<String, Object> p = page(r, sorted(live(true, r), newest()), x -> collectionDetails(x, r.user));
            p.put("fatherId", 0);
            p.put("fatherName", "");
            return p;
        });
        s.route("GET", P + "/collection/resource/class/{page}/{size}", 0, r -> {
            long cid = r.need("classId");
            ClassNode c = st.classNode(true, cid);
            if (c == null) throw new ApiError(404, "分类不存在");
            Set<Long> ids = subtree(true, cid);
            Map<String, Object> p = page(r, sorted(live(true, r), newest()).stream().filter(x -> x.classIds.stream().anyMatch(ids::contains))
                    .collect(Collectors.toList()), x -> collectionDetails(x, r.user));
            ClassNode parent = st.classNode(true, c.parentId);
            p.put("fatherId", c.parentId);
            p.put("fatherName", parent == null ? c.name : parent.name);
            return p;
        });
        s.route("GET", P + "/collection/resource/get/{id}", 0, r -> collectionDetails(resource(true, r.id()), r.user));

        // QR codes (no login needed)
        s.route("GET", P + "/qr-code/resource/get", OPEN, r -> {
            long id = r.need("id");
            qrCheck(r, id);
            return book(resource(false, id), null);
        });
        s.route("GET", P + "/qr-code/sequel/page/{page}/{size}", OPEN, r -> {
            long id = r.need("id");
            qrCheck(r, id);
            return page(r, resource(false, id).sequels, q -> m("audio", s.url(media(q)), "duration", q.duration, "id", q.id, "name", q.name,
                    "rank", q.rank, "type", q.type, "volume", (double) q.volume));
        });
        s.route("GET", P + "/qr-code/sequel/get", OPEN, r -> {
            long id = r.need("id");
            qrCheck(r, id);
            return audio(sequel(false, id));
        });

        // sign-in and reports
        s.route("POST", P + "/signed/history/save", 0, r -> {
            String today = LocalDate.now().toString();
            if (st.signIns.stream().anyMatch(x -> x.userId == r.user.id && x.date.equals(today))) throw new ApiError(400, "今日已签到");
            SignIn x = new SignIn();
            x.userId = r.user.id;
            x.date = today;
            x.datetime = now();
            st.signIns.add(x);
            return ok();
        });
        s.route("GET", P + "/signed/history/get", 0, r -> signState(r.user, LocalDate.now()));
        s.route("GET", P + "/signed/history/list", 0, r -> {
            LocalDate b = LocalDate.parse(r.q("begin", "1970-01-01").substring(0, 10)), e = LocalDate.parse(r.q("end", LocalDate.now().toString()).substring(0, 10));
            List<Object> out = new ArrayList<>();
            for (LocalDate d = b; !d.isAfter(e); d = d.plusDays(1)) out.add(signState(r.user, d));
            return out;
        });
        s.route("GET", P + "/report/statistics/total", 0, r -> report(listens(r.user, d -> true), LocalDate.now().toString()));
        s.route("GET", P + "/report/statistics/week", 0, r -> {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            return report(listens(r.user, d -> !d.isBefore(monday)), monday.toString());
        });
        s.route("GET", P + "/report/statistics/weeks", 0, r -> {
            List<Object> out = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                LocalDate d = LocalDate.now().minusDays(i);
                out.add(report(listens(r.user, d::equals), String.valueOf(d.getDayOfWeek().getValue() - 1)));
            }
            return out;
        });
        s.route("GET", P + "/report/statistics/max", 0, r -> {
            Map<LocalDate, Integer> perDay = new TreeMap<>();
            for (Listen l : listens(r.user, d -> true)) perDay.merge(day(l.datetime), l.seconds, Integer::sum);
            LocalDate best = perDay.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(LocalDate.now());
            return report(listens(r.user, best::equals), best.toString());
        });

        // news and tweets
        s.route("GET", P + "/alibaba/news/channel", 0, r -> {
            List<Object> out = new ArrayList<>();
            for (NewsChannel c : st.newsChannels) out.add(m("id", c.id, "name", c.name, "isSelected", false));
            return out;
        });
        s.route("GET", P + "/alibaba/news/page/{page}/{size}", 0, r -> {
            long ch = r.need("channelId");
            return page(r, sorted(st.news, Comparator.comparing((News n) -> n.time).reversed()).stream().filter(n -> n.channelId == ch)
                    .collect(Collectors.toList()), n -> m("category", n.category, "content", n.title, "cover", s.url("/media/cover/news-" + n.id + ".png"),
                    "id", n.id, "mobile", "", "source", n.source, "time", n.time, "title", n.title, "isPlay", false,
                    "audio", s.url("/media/news/" + n.id + ".mp3"), "web", s.url("/pages/news/" + n.id)));
        });
        s.route("GET", P + "/tweet/page/{page}/{size}", 0, r -> page(r, sorted(st.tweets, Comparator.comparing((Tweet t) -> t.date).reversed()),
                t -> m("cover", s.url(t.cover), "datetime", String.valueOf(Store.millis(t.date)), "id", t.id, "title", t.title,
                        "content", s.url("/pages/tweet/" + t.id))));

        // reviews
        s.route("GET", P + "/resource/comment/page/{page}/{size}", 0, r -> {
            long rid = r.need("resourceId");
            return page(r, sorted(st.comments, Comparator.comparingLong((Comment c) -> c.datetime).thenComparingLong(c -> c.id).reversed()).stream()
                    .filter(c -> c.resourceId == rid && (c.approve || c.userId == r.user.id)).collect(Collectors.toList()), c -> comment(c, r.user));
        });
        s.route("GET", P + "/resource/comment/last", 0, r -> {
            long rid = r.need("resourceId");
            return st.comments.stream().filter(c -> c.resourceId == rid && c.userId == r.user.id).max(Comparator.comparingLong((Comment c) -> c.datetime)
                    .thenComparingLong(c -> c.id)).map(c -> (Object) comment(c, r.user)).orElse(null);
        });
        s.route("POST", P + "/resource/comment/insert", 0, r -> {
            Resource x = resource(false, r.need("resourceId"));
            String content = r.q("content");
            long score = r.need("score");
            if (content == null || content.isBlank()) throw new ApiError(400, "评论内容不能为空");
            if (score < 1 || score > 5) throw new ApiError(400, "评分须为1到5星");
            Comment c = new Comment();
            c.id = st.id();
            c.userId = r.user.id;
            c.resourceId = x.id;
            c.content = content;
            c.score = (int) score;
            c.datetime = now();
            c.date = LocalDate.now().toString();
            st.comments.add(c);
            return ok();
        });
        Function<Req, Comment> commentOf = r -> {
            long id = r.need("id");
            return st.comments.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> new ApiError(404, "评论不存在"));
        };
        s.route("POST", P + "/resource/comment/like", 0, r -> { commentOf.apply(r).likers.add(r.user.id); return ok(); });
        s.route("DELETE", P + "/resource/comment/unlike", 0, r -> { commentOf.apply(r).likers.remove(r.user.id); return ok(); });

        // files served by the server itself
        s.route("GET", "/media/*", OPEN | ANY_EDITION, this::file);
        s.route("GET", "/pages/*", OPEN | ANY_EDITION, this::pageHtml);
    }

    Object file(Req r) throws Exception {
        String rest = r.vars.get("rest");
        if (rest.startsWith("cover/")) return new Raw("image/png", Media.png(rest));
        if (rest.startsWith("avatar/")) {
            for (User u : st.users) if (("/media/" + rest).equals(u.avatar) && u.avatarBytes != null) return new Raw("image/png", u.avatarBytes);
            throw new ApiError(404, "文件不存在");
        }
        if (rest.equals("app-" + st.pkg.version + ".apk")) return new Raw("application/vnd.android.package-archive", Media.apk(st.pkg));
        if (rest.startsWith("news/") && rest.endsWith(".mp3")) {
            long id = Long.parseLong(rest.substring(5, rest.length() - 4));
            News n = st.news.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiError(404, "文件不存在"));
            return new Raw("audio/wav", Media.wav(n.duration, n.id));
        }
        if (rest.matches("\\d+\\.(mp3|mp4)")) {
            long id = Long.parseLong(rest.substring(0, rest.indexOf('.')));
            Sequel q = st.sequel(false, id) != null ? st.sequel(false, id) : st.sequel(true, id);
            if (q == null || !media(q).equals("/media/" + rest)) throw new ApiError(404, "文件不存在");
            if (q.state >= 2) throw new ApiError(403, "该章节已过期");
            return new Raw(rest.endsWith(".mp4") ? "video/mp4" : "audio/wav", Media.wav(q.duration, q.id));
        }
        throw new ApiError(404, "文件不存在");
    }

    Object pageHtml(Req r) {
        String[] p = r.vars.get("rest").split("/");
        String title = null, body = "";
        long id = p.length == 2 && p[1].matches("\\d+") ? Long.parseLong(p[1]) : -1;
        switch (p[0]) {
            case "tweet" -> { for (Tweet t : st.tweets) if (t.id == id) { title = t.title; body = t.body; } }
            case "carousel" -> { for (Carousel c : st.carousels) if (c.id == id) { title = c.title; body = c.body; } }
            case "news" -> { for (News n : st.news) if (n.id == id) { title = n.title; body = n.source + " " + n.time; } }
            case "edition" -> { Edition e = st.edition(id); if (e != null) { title = e.nickname; body = e.name; } }
            default -> { }
        }
        if (title == null) throw new ApiError(404, "页面不存在");
        return new Raw("text/html; charset=utf-8", LibraryServer.bytes("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>"));
    }
}
