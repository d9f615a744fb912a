// Stand-in for StarrySky's SongInfo: the fields the app sets and reads, bookId and isCollection included.
package com.lzx.starrysky.provider;

/**
 * Unlike StarrySky's SongInfo, which implements Parcelable, this stub is a plain bean with getters
 * and setters only, so it cannot be written into an Intent or Bundle as a Parcelable.
 */
public class SongInfo {
    private String songId;
    private String songName;
    private String songCover;
    private String artist;
    private long duration;
    private String songUrl;
    private long trackNumber;
    private String albumId;
    private String albumCover;
    private int albumSongCount;
    private long bookId;
    private boolean isCollection;

    public String getSongId() { return songId; }
    public void setSongId(String songId) { this.songId = songId; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getSongCover() { return songCover; }
    public void setSongCover(String songCover) { this.songCover = songCover; }
    public String getArtist() { return artist; }
    public void setArtist(String artist) { this.artist = artist; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public String getSongUrl() { return songUrl; }
    public void setSongUrl(String songUrl) { this.songUrl = songUrl; }
    public long getTrackNumber() { return trackNumber; }
    public void setTrackNumber(long trackNumber) { this.trackNumber = trackNumber; }
    public String getAlbumId() { return albumId; }
    public void setAlbumId(String albumId) { this.albumId = albumId; }
    public String getAlbumCover() { return albumCover; }
    public void setAlbumCover(String albumCover) { this.albumCover = albumCover; }
    public int getAlbumSongCount() { return albumSongCount; }
    public void setAlbumSongCount(int albumSongCount) { this.albumSongCount = albumSongCount; }
    public long getBookId() { return bookId; }
    public void setBookId(long bookId) { this.bookId = bookId; }
    public boolean isCollection() { return isCollection; }
    public void setCollection(boolean collection) { isCollection = collection; }
}
