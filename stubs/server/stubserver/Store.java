// Stand-in for the library server's database: the seed read from library-data.json plus what the users do.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    public static class Logo { public String horizontal, normal, vertical; }
    public static class Edition { public long id; public String name, nickname, cover, icon, link; public boolean enabled, expired, isDefault; }
    public static class Org {
        public long id; public String name, title, ancient, collectionTitle; public boolean grayscale; public Logo logo;
        public List<Edition> editions = new ArrayList<>();
    }
    public static class User {
        public long id; public String username, passwordMd5, nickname, gender, code, wechat, avatar = "";
        public long orgId; public List<Long> orgIds = new ArrayList<>();
        public transient byte[] avatarBytes;
    }
    public static class Session { public long userId; public long exp; public Session(long userId, long exp) { this.userId = userId; this.exp = exp; } }
    public static class ClassNode { public long id, parentId; public String name, type, cover = "", icon = ""; }
    public static class Person { public long id; public String name; }
    public static class Tag { public long id; public String name; }
    public static class Region { public String city; public double lat, lon, radiusKm; }
    public static class Sequel {
        public long id; public String name, type = "AUDIO"; public int rank, duration, volume = 1, state; public boolean download = true;
        public transient Resource resource;
    }
    public static class Resource {
        public long id, deptId, plays; public String name, summary, type, badge = "NULL", date, partyDate, cover;
        public boolean enabled = true; public List<Long> classIds = new ArrayList<>();
        public List<Person> authors = new ArrayList<>(), anchors = new ArrayList<>(); public List<Tag> tags = new ArrayList<>();
        public List<Region> regions = new ArrayList<>(); public List<Sequel> sequels = new ArrayList<>();
        public boolean collection() { return deptId != 0; }
    }
    public static class Thematic { public long id; public int type; public boolean fixed; public String name, summary, cover, icon, banner; public List<Long> resourceIds = new ArrayList<>(); }
    public static class Carousel { public long id; public String title, type, content, cover, body; public boolean customized; public List<Long> resourceIds = new ArrayList<>(); public Long classId; }
    public static class NewsChannel { public int id; public String name; }
    public static class News { public long id; public int channelId, duration; public String title, category, source, time; }
    public static class Tweet { public long id; public String title, date, body, cover; }
    public static class Pkg { public String version, name, remark; public boolean forcibly; }

    // what users do; "collection" marks the 馆藏 (collection) flavour of an endpoint
    public static class Favourite { public long id, userId, resourceId, datetime; public boolean collection; }
    public static class History { public long id, userId, resourceId, sequelId, datetime; public int progress; public boolean collection; }
    public static class Listen { public long userId, resourceId, sequelId, datetime; public int seconds; public boolean collection; }
    public static class Note { public long id, userId, resourceId, sequelId, datetime; public String content; public boolean collection; }
    public static class Comment { public long id, userId, resourceId; public String content, date; public long datetime; public int score; public boolean approve; public Set<Long> likers = new HashSet<>(); }
    public static class SignIn { public long userId, datetime; public String date; }
    public static class Stat { public long userId, datetime; public Long classId, resourceId, versionId, deptId; public String client, statistics; public boolean collection; }
    public static class Feedback { public long userId, datetime; public String content, tel; public List<String> fileNames = new ArrayList<>(); public List<Integer> fileSizes = new ArrayList<>(); }
    public static class ProfileUpdate { public long userId, datetime; public String nickname, avatarName; public int avatarSize; }

    // seed
    public List<Org> orgs = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public Map<String, String> wechatCodes = new LinkedHashMap<>();
    public List<ClassNode> classes = new ArrayList<>(), collectionClasses = new ArrayList<>();
    public List<Resource> resources = new ArrayList<>(), collectionResources = new ArrayList<>();
    public List<Thematic> thematics = new ArrayList<>();
    public List<Carousel> carousels = new ArrayList<>();
    public List<NewsChannel> newsChannels = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<Tweet> tweets = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public Pkg pkg;
    // state
    public Map<String, Session> tokens = new LinkedHashMap<>();
    public long tokenTtlSeconds = 7 * 24 * 3600;
    public List<Favourite> favourites = new ArrayList<>();
    public List<History> history = new ArrayList<>();
    public List<Listen> listens = new ArrayList<>();
    public List<Note> notes = new ArrayList<>();
    public List<SignIn> signIns = new ArrayList<>();
    public List<Stat> statistics = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<ProfileUpdate> profileUpdates = new ArrayList<>();
    long nextId = 100000;

    /**
     * The store is built from the seed resource alone, so records users added in an earlier run
     * are not read back, unlike a database, which keeps them.
     */
    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("library-data.json")) {
            Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
            for (Resource r : s.allResources()) {
                if (r.partyDate != null) r.partyDate = r.partyDate.replace("{today}", today);
                if (r.cover == null) r.cover = "/media/cover/" + r.id + ".png";
                for (int i = 0; i < r.sequels.size(); i++) {
                    Sequel q = r.sequels.get(i);
                    q.rank = i + 1;
                    q.id = r.id * 100 + q.rank;
                    q.resource = r;
                }
            }
            for (Comment c : s.comments) c.datetime = millis(c.date);
            for (Thematic t : s.thematics) {
                if (t.cover == null) t.cover = "/media/cover/thematic-" + t.id + ".png";
                if (t.icon == null) t.icon = "/media/cover/thematic-icon-" + t.id + ".png";
                if (t.banner == null) t.banner = "/media/cover/thematic-banner-" + t.id + ".png";
            }
            for (Carousel c : s.carousels) if (c.cover == null) c.cover = "/media/cover/carousel-" + c.id + ".png";
            for (Tweet t : s.tweets) if (t.cover == null) t.cover = "/media/cover/tweet-" + t.id + ".png";
            for (Org o : s.orgs) for (Edition e : o.editions) {
                if (e.cover == null) e.cover = "/media/cover/edition-" + e.id + ".png";
                if (e.icon == null) e.icon = "/media/cover/edition-icon-" + e.id + ".png";
                if (e.link == null) e.link = "/pages/edition/" + e.id;
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read library-data.json", e);
        }
    }

    static long millis(String date) {
        return LocalDate.parse(date.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    long id() { return ++nextId; }

    List<Resource> allResources() { List<Resource> l = new ArrayList<>(resources); l.addAll(collectionResources); return l; }
    List<Resource> resources(boolean gc) { return gc ? collectionResources : resources; }

    Resource resource(boolean gc, long id) {
        for (Resource r : resources(gc)) if (r.id == id) return r;
        return null;
    }

    Sequel sequel(boolean gc, long id) {
        for (Resource r : resources(gc)) for (Sequel q : r.sequels) if (q.id == id) return q;
        return null;
    }

    public User user(long id) { for (User u : users) if (u.id == id) return u; return null; }
    public User user(String username) { for (User u : users) if (username != null && username.equals(u.username)) return u; return null; }
    public Org org(long id) { for (Org o : orgs) if (o.id == id) return o; return null; }

    /** An edition by its id, which is the same in every library that holds it. */
    Edition edition(long id) {
        for (Org o : orgs) {
            Edition e = edition(o, id);
            if (e != null) return e;
        }
        return null;
    }

    /** The library's own state of an edition, or null where it doesn't hold it. */
    Edition edition(Org o, long id) {
        for (Edition e : o.editions) if (e.id == id) return e;
        return null;
    }

    ClassNode classNode(boolean gc, long id) {
        for (ClassNode c : gc ? collectionClasses : classes) if (c.id == id) return c;
        return null;
    }
}
