/*
 * Keeps an EditText's text grouped in blocks of four characters separated by single spaces as the
 * user types, deletes or pastes. A single TextWatcher, added by the attribute-taking constructors,
 * strips all spaces, rebuilds the groups and puts the cursor back. getTextWithoutSpace returns the
 * ungrouped characters, e.g. "1234 5678 9" gives "123456789".
 */
package com.milarix.recruitandstudents.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardInputEditText extends EditText
{
    public String getTextWithoutSpace()
    {
        String s = super.getText().toString();
        return s.replace(" ", "");
    }

    public CardInputEditText(Context context)
    {
        this(context, null);
    }

    public CardInputEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        addTextChangedListener(watcher);
    }

    public CardInputEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(watcher);
    }

    /**
     * Field initializers run just after the super constructor call, so this watcher already exists
     * when the constructors add it.
     */
    private TextWatcher watcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count)
        {
            if (cs == null)
                return;

            // True when the edit ended before the end of the text, meaning it was made in the
            // middle rather than by appending.
            boolean cursorLoc = (start + count < cs.length());

            boolean addSpace = false;
            if (!cursorLoc && cs.length() > 0)
            {
                // When appending, only lengths 5, 10, 15 and so on need a rebuild: "1234" plus "5"
                // gives "12345", which becomes "1234 5".
                addSpace = cs.length() % 5 == 0;
            }

            if (cursorLoc || addSpace)
            {
                String s = cs.toString().replace(" ", "");
                StringBuilder nt = new StringBuilder();
                int index = 0;
                while (index < s.length())
                {
                    if (index > 0)
                    {
                        nt.append(" ");
                    }
                    if (index + 4 <= s.length())
                    {
                        nt.append(s.substring(index, index + 4));
                    } else
                    {
                        nt.append(s.substring(index, s.length()));
                    }
                    index += 4;
                }

                // Removed during setText so that its own change does not re-enter this method; it
                // is added back after the cursor is placed.
                removeTextChangedListener(watcher);
                CardInputEditText.this.setText(nt);

                // Typing at the end, or inserting several characters at once such as a paste, puts
                // the cursor at the end of the rebuilt text.
                if (!cursorLoc || count > 1)
                {
                    CardInputEditText.this.setSelection(nt.length());
                } else
                {
                    if (cursorLoc)
                    {
                        if (count == 0)
                        {
                            // Deleting "5" from "1234 5678" gives start 5 and before 1; 5 % 5 ==
                            // 0, so the cursor lands at 4, before the space.
                            if ((start - before + 1) % 5 == 0)
                            {
                                CardInputEditText.this.setSelection((start - before + 1 - 1) <= 0 ? 0 : (start - before + 1 - 1));
                            } else
                            {
                                CardInputEditText.this.setSelection(start - before + 1 <= nt.length() ? (start - before + 1) : nt.length());
                            }
                        } else
                        {
                            // Inserting "x" at index 4 of "1234 5678" gives 4 + 1 = 5, so the
                            // cursor goes to 6, after the x in "1234 x567 8".
                            if (((start - before) + count) % 5 == 0)
                            {
                                CardInputEditText.this.setSelection((start + count - before + 1) >= nt.length() ? nt.length() : (start + count - before + 1));
                            } else
                            {
                                CardInputEditText.this.setSelection(start - before + count);
                            }
                        }
                    }
                }

                CardInputEditText.this.addTextChangedListener(watcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

}
