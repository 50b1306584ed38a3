/*
 * Stand-in for the game server, which can't be had: it knows no game rule. It listens on
 * localhost, takes one client, logs each frame the client sends (command and body in hex), and
 * sends the frames that the script's lines, then standard input's, describe. A frame on the wire
 * is a command byte, an int length and the body. See README.md for the script format.
 *
 * Run: java stubs/GameServer.java PORT SCRIPT
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * A background thread decodes each incoming frame and appends its command code to the shared
 * received list, while the main thread runs script lines, then console lines, in order. A wait
 * line blocks until that code has arrived and removes one occurrence of it, so each received frame
 * satisfies at most one wait. The process exits once reading from the client fails or ends.
 */
public class GameServer {
    static final List<Integer> received = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress());
        System.out.println("listening on " + args[0]);
        Socket client = server.accept();
        System.out.println("client connected");
        DataInputStream in = new DataInputStream(client.getInputStream());
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    byte command = in.readByte();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    StringBuilder hex = new StringBuilder();
                    for (byte b : body) hex.append(String.format("%02x", b));
                    System.out.println("recv " + command + " [" + hex + "]");
                    synchronized (received) { received.add((int) command); received.notifyAll(); }
                }
            } catch (IOException e) {
                System.out.println("client gone");
                System.exit(0);
            }
        });
        reader.start();
        List<String> lines = new ArrayList<>(args.length > 1 ? Files.readAllLines(Paths.get(args[1])) : List.of());
        BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
        for (int i = 0; ; i++) {
            String line = i < lines.size() ? lines.get(i) : stdin.readLine();
            if (line == null) break;
            run(line.trim(), out);
        }
        reader.join();
    }

    static final Pattern FIELD = Pattern.compile("([bsizuf]):(\"([^\"]*)\"|\\S+)");

    static void run(String line, DataOutputStream out) throws Exception {
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] words = line.split("\\s+");
        if (words[0].equals("sleep")) {
            Thread.sleep(Long.parseLong(words[1]));
        } else if (words[0].equals("wait")) {
            int command = Integer.parseInt(words[1]);
            synchronized (received) { while (!received.remove((Integer) command)) received.wait(); }
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(bytes);
            Matcher m = FIELD.matcher(line.substring(words[0].length()));
            while (m.find()) {
                String v = m.group(3) != null ? m.group(3) : m.group(2);
                switch (m.group(1)) {
                    case "b": body.writeByte(Integer.parseInt(v)); break;
                    case "s": body.writeShort(Integer.parseInt(v)); break;
                    case "i": body.writeInt(Integer.parseInt(v)); break;
                    case "z": body.writeBoolean(Boolean.parseBoolean(v)); break;
                    case "u": body.writeUTF(v); break;
                    default: body.write(Files.readAllBytes(Paths.get(v)));
                }
            }
            synchronized (out) {
                out.writeByte(Integer.parseInt(words[0]));
                out.writeInt(bytes.size());
                bytes.writeTo(out);
                out.flush();
            }
            System.out.println("sent " + words[0] + " (" + bytes.size() + " bytes)");
        }
    }
}
