/*
 * Immutable pair of a topic name and its data string, both set once in the constructor.
 */
package messaging;

/** A message received on a topic, with its payload. */
public class TopicMessage {
    private final String topic;
    private final String data;

    public TopicMessage(String topic, String data) {
        this.topic = topic;
        this.data = data;
    }

    public String getTopic() {
        return topic;
    }

    public String getData() {
        return data;
    }
}
