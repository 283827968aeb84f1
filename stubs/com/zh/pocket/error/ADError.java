// Stand-in for the Pocket ad SDK's error: it holds a message.
package com.zh.pocket.error;

public class ADError
{
    private final String message;

    public ADError(String message)
    {
        this.message = message;
    }

    @Override
    public String toString()
    {
        return message;
    }
}
