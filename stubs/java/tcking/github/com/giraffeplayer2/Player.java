/*
 * Stand-in for the video player library's player: start() starts the view's Android VideoView;
 * the values given to c and a are kept, and nothing else is done with them.
 */
package tcking.github.com.giraffeplayer2;

public class Player {
    private final VideoView videoView;
    int state;
    int mode;

    Player(VideoView videoView) {
        this.videoView = videoView;
    }

    public void start() {
        videoView.start();
    }

    public Player c(int state) {
        this.state = state;
        return this;
    }

    public Player a(int mode) {
        this.mode = mode;
        return this;
    }
}
