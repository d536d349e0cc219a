package model;

/**
 * One entry of the video list: its id and the file name it is served under.
 */
public class VideoUser {
    public String id;
    public String name;

    public VideoUser(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
