/*
 * Runs a jobs-and-money plugin for a Bukkit server: each player holds one of three jobs (Hunter,
 * Miner, Farmer) and an integer balance, both stored in the plugin's config under keys built from
 * the player's UUID. Event handlers pay a player when their stored job matches the action, such as
 * killing a farm animal, breaking a configured ore or a ripe crop, or using bone meal on young
 * crops. Shop signs spend the same balance. Commands read that config to show rules, jobs,
 * balances and the online count, and onEnable registers config defaults and a once-per-second task
 * that can force time and weather.
 */
package me.GSP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class GJPClass extends JavaPlugin implements Listener{

	/**
	 * Reset to zero and recounted on each permitted /online call, so between calls it only holds
	 * the last count shown; no other method reads it.
	 */
	public int playersonline;
	//permission set up...
	public Permission DoOnline = new Permission("gjp.online");
	/**
	 * The handlers check these nodes by their string literals, not through these fields, so
	 * renaming a node means changing both the constructor argument here and every matching
	 * hasPermission string.
	 */
	public Permission DoRules = new Permission("gjp.rules");
    public Permission OtherMoney = new Permission("gjp.othermoney");
    public Permission Money = new Permission("gjp.money");
    public Permission ItemTeleport = new Permission("gjp.itemteleport");
    public Permission ShopCreate = new Permission("gjp.shopcreate");
    public Permission ShopUse = new Permission("gjp.shopuse");
    
	/**
	 * Order matters here: permissions are registered first, then online players are given a job,
	 * then defaults are saved, the repeating task is scheduled and events are registered, and only
	 * then are the config defaults added by the Load methods.
	 */
	@Override
	public void onEnable(){
        //Permission enabling...
    	getServer().getPluginManager().addPermission(DoOnline);
        getServer().getPluginManager().addPermission(DoRules);
        getServer().getPluginManager().addPermission(OtherMoney);
        getServer().getPluginManager().addPermission(Money);
        getServer().getPluginManager().addPermission(ItemTeleport);
        getServer().getPluginManager().addPermission(ShopCreate);
        getServer().getPluginManager().addPermission(ShopUse);
        // Every player online at enable time is set to Hunter, replacing whatever job was stored
        // for them, and the config is saved once per player.
        for (Player player : this.getServer().getOnlinePlayers()){
        	player.setDisplayName(ChatColor.GRAY + "[Hunter] " + ChatColor.WHITE + player.getName());
        	player.sendMessage(ChatColor.GREEN + "~~~You were hired to be a" + ChatColor.GOLD + " Hunter!" + ChatColor.GREEN + "~~~");
        	// The explicit set is the value getString returns; the default only shows through if
        	// the set value is later removed.
        	getConfig().addDefault("Players.jobs." + player.getUniqueId(), "Hunter");
        	getConfig().set("Players.jobs." + player.getUniqueId(), "Hunter");
        	this.saveConfig();
        }
        // saveDefaultConfig writes the config.yml bundled in the plugin jar only when no config
        // file exists on disk yet.
        this.saveDefaultConfig();
        // Sync repeating task with delay 0 and period 20 ticks, so about once per second at 20
        // ticks per second. It rereads the config on each run, so loop values changed in the
        // in-memory config take effect on the next run.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            public void run() {
                // The task runs on the main thread after onEnable returns, so the loop defaults
                // registered later in onEnable already exist by its first run; getBoolean gives
                // false for a missing key.
                if (getConfig().getBoolean("path.Loops.AlwaysSetTime") == true) {
                        for (World world : getServer().getWorlds()) {
                                // Every loaded world gets the same time; with the default of 800
                                // this is early morning, and resetting it every second keeps the
                                // clock from moving on.
                                world.setTime(getConfig().getInt("path.Loops.AlwaysSetTimeTo"));
                        }
                }
                if(getConfig().getBoolean("path.Loops.AlwaysSetWeather")== true) {
                        for (World world : getServer().getWorlds()) {
                                // The weather name is compared case-insensitively, so the default
                                // "Clear" matches "clear". A value matching none of the three
                                // names leaves weather untouched.
                                if (getConfig().getString("path.Loops.AlwaysSetWeatherTo").equalsIgnoreCase("clear")) {
                                        world.setStorm(false);
                                        world.setThundering(false);
                                }
                                if (getConfig().getString("path.Loops.AlwaysSetWeatherTo").equalsIgnoreCase("rain")) {
                                        world.setStorm(true);
                                        world.setThundering(false);
                                }
                                if (getConfig().getString("path.Loops.AlwaysSetWeatherTo").equalsIgnoreCase("thunder")) {
                                        world.setStorm(true);
                                        world.setThundering(true);
                                }
                        }
                }
        }
        }, 0, 20);
        // Passing this twice registers this object's handlers under this plugin; without it none
        // of the @EventHandler methods would receive events.
        getServer().getPluginManager().registerEvents(this, this);
        this.getLogger().info("Thank you for using General Job Plugin");
        //Load values...
        LoadServerName();
        LoadRules();
        LoadJobs();
        LoadLoopValues();
	}

	@Override
	public void onDisable(){
		// Only broadcasts a message; balances and jobs are written by saveConfig at the time they
		// change, not here.
		Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "Server reloading....");
	}
	
	//When the command is typed... 
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Each branch acts only for Player senders. A console sender matches no branch, so the
		// method reaches the final return false and Bukkit shows the command's usage text.
		if (cmd.getName().equalsIgnoreCase("rules")){
			if(sender instanceof Player){
				Player player = (Player)sender;
                // Two separate tests rather than if/else; since they test the same permission,
                // exactly one of them runs.
                if (!player.hasPermission("gjp.rules")){
                        player.sendMessage(ChatColor.RED + "You don't have permissions!" + ChatColor.GOLD + " :(");
                }
                if (player.hasPermission("gjp.rules")){
                        // Rule texts come from the config, falling back to the LoadRules defaults
                        // when the keys are missing.
                        player.sendMessage("Hello " + ChatColor.RED + player.getName() + ChatColor.GREEN +"! \nThe server rules are: \n" 
                        + ChatColor.YELLOW + "1: " + ChatColor.WHITE + getConfig().getString("path.Rules.Rule1") + "\n" 
                        + ChatColor.YELLOW + "2: " + ChatColor.WHITE + getConfig().getString("path.Rules.Rule2") + "\n"
                        + ChatColor.YELLOW + "3: " + ChatColor.WHITE + getConfig().getString("path.Rules.Rule3") + ChatColor.BOLD + ChatColor.GRAY + "\nAnd have fun");
                }
				return true;
			}
		}
		// The job list is fixed text and is not read from the config; the names match those the
		// /job branch accepts.
		if (cmd.getName().equalsIgnoreCase("jobs")){
                if(sender instanceof Player){
                        Player player = (Player)sender;
                        player.sendMessage(ChatColor.GOLD + "The available jobs are: " 
                        + ChatColor.DARK_RED + "Hunter" + ChatColor.RED + "," + ChatColor.DARK_RED + "Miner" 
                        + ChatColor.RED + " and " + ChatColor.DARK_RED + "Farmer." 
                        + ChatColor.GREEN + "\nType /job <jobname> to get a job!");
                        return true;
                }
        }
		  // With no arguments and gjp.money, shows the sender's own balance; getInt gives 0 when
		  // no balance is stored yet. The one-argument branch is tested separately and depends
		  // only on gjp.othermoney.
		  if (cmd.getName().equalsIgnoreCase("money")){
              if(sender instanceof Player){
                Player player = (Player)sender;
              if(player.hasPermission("gjp.money")){
              	if (args.length == 0) {
              		player.sendMessage("Your balance is: " + getConfig().getInt("Players.Money." + player.getUniqueId()) + ChatColor.GOLD + "$");
              	}
              }
              if (!player.hasPermission("gjp.money")){
                      player.sendMessage(ChatColor.RED + "You don't have permissions!" + ChatColor.GOLD + " :(");
              }
              if (args.length == 1){
              		if (player.hasPermission("gjp.othermoney")){
              			// Bukkit.getPlayer looks only among online players and accepts a partial
              			// name, so a balance of an offline player cannot be shown here.
              			if (Bukkit.getPlayer(args[0])!=null) {
              				Player typedplayer = Bukkit.getPlayer(args[0]);
              				player.sendMessage(args[0] + "'s" + " balance is: " + 
              				getConfig().getInt("Players.Money." + typedplayer.getUniqueId()) + ChatColor.GOLD + "$");
              			}else {
              				player.sendMessage(ChatColor.RED + "Player" + ChatColor.GOLD + args[0] + ChatColor.RED + "not found!");
              			}
              		}
              		if (!player.hasPermission("gjp.othermoney")){
                        player.sendMessage(ChatColor.RED + "You don't have permissions!" + ChatColor.GOLD + " :(");
                	}
              }
              // Returns true for any argument count, so Bukkit never prints the usage text for
              // /money from a player.
              return true;
              }
            }
		// The job name is matched case-insensitively, so "/job MINER" works. Unmatched names fall
		// through the else-if chain attached to the miner test and reach its final branch, which
		// sends the invalid-job message.
		if (cmd.getName().equalsIgnoreCase("job")){
              if(sender instanceof Player){
              	 if (args.length == 1){
                    if (args[0].equalsIgnoreCase("farmer")){
                    		Player player = (Player)sender;
                    		// The display name is not stored; onPlayerJoin resets it, and the
                    		// stored job, to Hunter on the next join.
                    		player.setDisplayName(ChatColor.GRAY + "[Farmer] " + ChatColor.WHITE + player.getName());
                    		player.sendMessage(ChatColor.GREEN + "~~~You were hired to be a" + ChatColor.GOLD + " Farmer!" + ChatColor.GREEN + "~~~");
                    		// Saving right away keeps the new job on disk, where the payment
                    		// handlers read it on their next event.
                    		getConfig().addDefault("Players.jobs." + player.getUniqueId(), "Farmer");
                    		getConfig().set("Players.jobs." + player.getUniqueId(), "Farmer");
                    		saveConfig();
                    }
                    if (args[0].equalsIgnoreCase("hunter")){
                    		Player player = (Player)sender;
                    		player.setDisplayName(ChatColor.GRAY + "[Hunter] " + ChatColor.WHITE + player.getName());
                    		player.sendMessage(ChatColor.GREEN + "~~~You were hired to be a" + ChatColor.GOLD + " Hunter!" + ChatColor.GREEN + "~~~");
                    		getConfig().addDefault("Players.jobs." + player.getUniqueId(), "Hunter");
                    		getConfig().set("Players.jobs." + player.getUniqueId(), "Hunter");
                    		saveConfig();
                    }
                    if (args[0].equalsIgnoreCase("miner")){
                    		Player player = (Player)sender;
                    		player.setDisplayName(ChatColor.GRAY + "[Miner] " + ChatColor.WHITE + player.getName());
                    		player.sendMessage(ChatColor.GREEN + "~~~You were hired to be a" + ChatColor.GOLD + " Miner!" + ChatColor.GREEN + "~~~");
                    		getConfig().addDefault("Players.jobs." + player.getUniqueId(), "Miner");
                    		getConfig().set("Players.jobs." + player.getUniqueId(), "Miner");
                    		saveConfig();
                    		}else if(args.length != 1){
                                Player player = (Player)sender;
                                player.sendMessage(ChatColor.RED + "~~~Invaild arguments! \nPlease type /job <jobname>~~~");
                    		
                    		}else if(!args[0].equalsIgnoreCase("farmer") && !args[0].equalsIgnoreCase("miner") && !args[0].equalsIgnoreCase("hunter")){
                    			Player player = (Player)sender;
                    			player.sendMessage(ChatColor.RED + "~~~Invaild job! \nType /jobs to see the avilable jobs!~~~");	
                    			
                    		}
                	}else{
                		// Reached for zero or more than one argument, e.g. "/job" or "/job farmer
                		// now".
                		sender.sendMessage(ChatColor.RED + "~~~Invaild arguments! \nPlease type /job <jobname>~~~");
                	}
              return true;
              }

            }
		// Counts by iterating the online players rather than reading a size, storing the result in
		// the playersonline field.
		if(cmd.getName().equalsIgnoreCase("online")){
			if(sender instanceof Player){
				Player player = (Player)sender;
                if (!player.hasPermission("gjp.online")){
                    player.sendMessage(ChatColor.RED + "You don't have permissions!" + ChatColor.GOLD + " :(");
                }
                if (player.hasPermission("gjp.online")){
	                playersonline = 0;
	                for (Player p : getServer().getOnlinePlayers()) {
	                	++playersonline;
	                }
	                // The singular message returns early; otherwise the plural message below is
	                // sent and the outer return gives true.
	                if (playersonline == 1){
	                player.sendMessage("There is " + ChatColor.RED + playersonline + ChatColor.WHITE + " player online!" + ChatColor.GOLD + " Forever alone :(");
                	return true;
		    }
	                player.sendMessage("There are " + ChatColor.RED + playersonline + ChatColor.WHITE + " players online!");
		}   
	
			return true;
			}
		}
		return false;
	}
	//load server name
	public void LoadServerName(){
	    	// The teleport item is stored as a material name and resolved with
	    	// Material.getMaterial on each interact, so it must match a Material constant name,
	    	// e.g. "COMPASS".
	    	getConfig().addDefault("path.Server.Server Name", "UnNamedServer");
	    	getConfig().addDefault("path.Server.Teleport Item", "COMPASS");
   
	}
	//Load jobs
    public void LoadJobs(){
    	//Miner Load
    	getConfig().addDefault("path.Jobs.Miner.GetMoneyFrom1", "IRON_ORE");
    	// GetMoneyFromN pairs with MoneyToGetN by its number in onBlockBreak; with these defaults,
    	// breaking diamond ore pays 100 and coal ore pays 1.
    	getConfig().addDefault("path.Jobs.Miner.GetMoneyFrom2", "DIAMOND_ORE");
    	getConfig().addDefault("path.Jobs.Miner.GetMoneyFrom3", "COAL_ORE");
    	getConfig().addDefault("path.Jobs.Miner.GetMoneyFrom4", "REDSTONE_ORE");	
    	getConfig().addDefault("path.Jobs.Miner.MoneyToGet1", 2);
    	getConfig().addDefault("path.Jobs.Miner.MoneyToGet2", 100);
    	getConfig().addDefault("path.Jobs.Miner.MoneyToGet3", 1);
    	getConfig().addDefault("path.Jobs.Miner.MoneyToGet4", 5);
    	//Farmer Load 
    	getConfig().addDefault("path.Jobs.Farmer.Money To Get From Wheat", 15);
    	getConfig().addDefault("path.Jobs.Farmer.Money To Get From BoneMeal", 15);
    	//Hunter Load 
    	getConfig().addDefault("path.Jobs.Hunter.Money To Get From Cow", 25);
    	getConfig().addDefault("path.Jobs.Hunter.Money To Get From Chicken", 5);
    	getConfig().addDefault("path.Jobs.Hunter.Money To Get From Pig", 15);
    	getConfig().addDefault("path.Jobs.Hunter.Money To Get From Sheep", 35);
	}
    //Load Loop Values 
    public void LoadLoopValues(){
    	// Both switches default to false, so the repeating task changes nothing until an admin
    	// enables them.
    	getConfig().addDefault("path.Loops.AlwaysSetTime", false);
        getConfig().addDefault("path.Loops.AlwaysSetTimeTo", 800);
        getConfig().addDefault("path.Loops.AlwaysSetWeather", false);
        getConfig().addDefault("path.Loops.AlwaysSetWeatherTo", "Clear");
    }
	//Load Rules
    public void LoadRules(){
    	// Shown in order as rules 1 to 3 by /rules.
    	getConfig().addDefault("path.Rules.Rule1", "Don't Grief");
    	getConfig().addDefault("path.Rules.Rule2", "Don't spam");
		getConfig().addDefault("path.Rules.Rule3", "Don't abuse bugs.");

	}

	/**
	 * The two branches differ only in the broadcast text. Each join sets the job to Hunter,
	 * replacing an earlier Farmer or Miner choice, without saveConfig, so the change sits in
	 * memory until the next save.
	 */
	@EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		if (player.hasPlayedBefore()){
			Bukkit.broadcastMessage("Welcome back, " + ChatColor.RED + player.getName() + ChatColor.WHITE + ", To " + ChatColor.YELLOW+ getConfig().getString("path.Server.Server Name") + ChatColor.RED + "!");
			// A null join message suppresses the server's own join line, leaving only the
			// broadcast above.
			e.setJoinMessage(null);	 
			// addDefault does not overwrite a stored balance, so a returning player keeps their
			// money, and a new one reads as 0.
			getConfig().addDefault("Players.Money." + player.getUniqueId(), 0);
			player.sendMessage(ChatColor.GREEN + "~~~You were hired to be a" + ChatColor.GOLD + " Hunter!~~~");
			getConfig().set("Players.jobs." + player.getUniqueId(), "Hunter");
			player.setDisplayName(ChatColor.GRAY + "[Hunter] " + ChatColor.WHITE + player.getName());
		}
		else{
			Bukkit.broadcastMessage("Hello " + ChatColor.RED + player.getName() + ChatColor.WHITE + "!" + " And welcome to " + ChatColor.YELLOW+ getConfig().getString("path.Server.Server Name"));
			e.setJoinMessage(null);
	    	getConfig().addDefault("Players.Money." + player.getUniqueId(), 0);
	    	player.sendMessage(ChatColor.GREEN + "~~~You were hired to be a" + ChatColor.GOLD + " Hunter!~~~");
	    	getConfig().set("Players.jobs." + player.getUniqueId(), "Hunter");
	    	player.setDisplayName(ChatColor.GRAY + "[Hunter] " + ChatColor.WHITE + player.getName());
		}
	}
	 /**
	  * Teleports a permitted player who right-clicks air while holding the configured item.
	  * getTargetBlock with a null set treats only air as see-through and looks up to 1000 blocks
	  * ahead, returning air when nothing solid is in range.
	  */
	 @EventHandler
     public void onPlayerInteract(PlayerInteractEvent event) {
             Player player = event.getPlayer();
             if (player.hasPermission("gjp.itemteleport")) {
                     if(event.hasItem()) {
                             // Material.getMaterial gives null for an unknown name, and an item
                             // type is never null, so a misspelled teleport item matches no item.
                             if (event.getItem().getType() == Material.getMaterial(getConfig().getString("path.Server.Teleport Item"))){
                                     if(event.getAction() == Action.RIGHT_CLICK_AIR) {
                                             Block block = player.getTargetBlock(null, 1000);
                                             if(block.getType() != Material.AIR && player.getLocation().distance(block.getLocation()) < 50) {
                                                     Location bl = block.getLocation();
                                                     // Block coordinates are whole numbers, so for a
                                                     // target block at (10, 64, -3) the player lands at
                                                     // (10, 65, -3), on the block's corner one block up,
                                                     // keeping their yaw and pitch.
                                                     Location fixedlocation = new Location(player.getWorld(), bl.getX(), bl.getY() + 1, bl.getZ(), player.getLocation().getYaw(), player.getLocation().getPitch());
                                                     player.teleport(fixedlocation);
                                             } else if(block.getType() == Material.AIR) {
                                                     player.sendMessage(ChatColor.RED + "You are looking at the sky!" + ChatColor.DARK_AQUA + " Dummy!");
                                             } else if(player.getLocation().distance(block.getLocation()) > 50) {
                                                     player.sendMessage(ChatColor.RED + "That block is too far away!");
                                             }}}
                             }}}
    /**
     * Handles the same EntityDeathEvent as onDeath, so both run for each death. It pays a fixed
     * 200 for killing a player, with no job needed.
     */
    @EventHandler
    public void playerKillsPlayer(EntityDeathEvent e){
    	LivingEntity entity = e.getEntity();
        Player killer = e.getEntity().getKiller();
        // getKiller returns null for deaths not caused by a player, and instanceof is false for
        // null, so those deaths are skipped.
        if (killer instanceof Player && entity instanceof Player){
        	 String killerUUID = killer.getUniqueId().toString();
        	 int CurrentMoney = getConfig().getInt("Players.Money." + killerUUID);
        	 // The compound assignment yields the new total, so a killer holding 50 is stored as
        	 // 250.
        	 getConfig().set("Players.Money." + killerUUID, CurrentMoney += 200);
        	 saveConfig();
        }
	}
    /**
     * The four type tests are independent, and a dead entity is at most one of these animals. Each
     * pays only when there is a killer whose stored job equals "Hunter" exactly, case included.
     */
    @EventHandler
    public void onDeath(EntityDeathEvent e) {
		 if (e.getEntity() instanceof Chicken){
			 Chicken chicken = (Chicken) e.getEntity();
			 // Calling equals on the literal gives false when no job is stored, rather than
			 // calling a method on null.
			 if (chicken.getKiller() != null && "Hunter".equals(getConfig().getString("Players.jobs." + chicken.getKiller().getUniqueId()))){
				 	String killerUUID = e.getEntity().getKiller().getUniqueId().toString();
				 	int CurrentMoney = getConfig().getInt("Players.Money." + killerUUID);
                // With the default reward of 5, a Hunter holding 10 is stored as 15; the message
                // below reads the reward from the config again.
                getConfig().set("Players.Money." + killerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Hunter.Money To Get From Chicken"));
                this.saveConfig();
                chicken.getKiller().getPlayer().sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Hunter.Money To Get From Chicken") + "$ " + ChatColor.AQUA + "For killing a chicken!.");
             } 
		}  
		 if (e.getEntity() instanceof Cow){
			 Cow cow = (Cow) e.getEntity();
			 if (cow.getKiller() != null && "Hunter".equals(getConfig().getString("Players.jobs." + cow.getKiller().getUniqueId()))){
				 	String killerUUID = e.getEntity().getKiller().getUniqueId().toString();
				 	int CurrentMoney = getConfig().getInt("Players.Money." + killerUUID);
                 getConfig().set("Players.Money." + killerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Hunter.Money To Get From Cow"));
                 this.saveConfig();
                 cow.getKiller().getPlayer().sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Hunter.Money To Get From Cow") + "$ " + ChatColor.AQUA + "For killing a cow!.");
              }  
		}
		 if (e.getEntity() instanceof Pig){
			 Pig pig = (Pig) e.getEntity();
			 if (pig.getKiller() != null && "Hunter".equals(getConfig().getString("Players.jobs." + pig.getKiller().getUniqueId()))){
				 	String killerUUID = e.getEntity().getKiller().getUniqueId().toString();
				 	int CurrentMoney = getConfig().getInt("Players.Money." + killerUUID);
	                getConfig().set("Players.Money." + killerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Hunter.Money To Get From Pig"));
	                this.saveConfig();
	                pig.getKiller().getPlayer().sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Hunter.Money To Get From Pig") + "$ " + ChatColor.AQUA + "For killing a pig!.");
               } 
		}
		 if (e.getEntity() instanceof Sheep){
			 Sheep sheep = (Sheep) e.getEntity();
			 if (sheep.getKiller() != null && "Hunter".equals(getConfig().getString("Players.jobs." + sheep.getKiller().getUniqueId()))){
				 	String killerUUID = e.getEntity().getKiller().getUniqueId().toString();
				 	int CurrentMoney = getConfig().getInt("Players.Money." + killerUUID);
				 	getConfig().set("Players.Money." + killerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Hunter.Money To Get From Sheep"));
				 	this.saveConfig();
				 	sheep.getKiller().getPlayer().sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Hunter.Money To Get From Sheep") + "$ " + ChatColor.AQUA + "For killing a sheep!.");
                } 
		}}
    //When player breaks blocks
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
    	// The crop branch and the four ore branches are separate ifs, so if two GetMoneyFrom
    	// entries name the same material, breaking that block pays both amounts.
    	Block block = event.getBlock();
        Player player = event.getPlayer();
        if(block.getType()==Material.CROPS && "Farmer".equals(getConfig().getString("Players.jobs." + player.getUniqueId()))) {
        	
            if(block.getType().equals(Material.CROPS)){
                // For crops the block data is the growth stage, 0 to 7 for wheat, and breaking at
                // stage 4 or above pays.
                if(block.getData()>=4){	
                	// With the default of 15, a Farmer holding 0 has 15 after breaking one grown
                	// wheat block.
                	int CurrentMoney = getConfig().getInt("Players.Money." + player.getUniqueId());
                    getConfig().set("Players.Money." + player.getUniqueId(), CurrentMoney += getConfig().getInt("path.Jobs.Farmer.Money To Get From Wheat"));
                    this.saveConfig();
				 	player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GRAY + getConfig().getInt("path.Jobs.Farmer.Money To Get From Wheat") + ChatColor.GREEN + "$" + ChatColor.GOLD + " For harvesting " + ChatColor.GRAY+ "Wheat");
                }
            }
        }
      
        // Material.getMaterial gives null for an unknown name, so a misspelled ore entry matches
        // no block and pays nothing.
        if (block.getType() == Material.getMaterial(getConfig().getString("path.Jobs.Miner.GetMoneyFrom1")) && "Miner".equals(getConfig().getString("Players.jobs." + player.getUniqueId()))) {
    	    String playerUUID = player.getUniqueId().toString();
    		int CurrentMoney = getConfig().getInt("Players.Money." + playerUUID);
    		getConfig().set("Players.Money." + playerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Miner.MoneyToGet1"));
    		this.saveConfig();
    		// The message shows the configured material name as written, e.g. "IRON_ORE".
    		player.sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Miner.MoneyToGet1") + "$ " + ChatColor.AQUA + "For mining " + ChatColor.GRAY + getConfig().getString("path.Jobs.Miner.GetMoneyFrom1"));
        }
        if (block.getType() == Material.getMaterial(getConfig().getString("path.Jobs.Miner.GetMoneyFrom2")) && "Miner".equals(getConfig().getString("Players.jobs." + player.getUniqueId()))) {
        	String playerUUID = player.getUniqueId().toString();
			int CurrentMoney = getConfig().getInt("Players.Money." + playerUUID);
			getConfig().set("Players.Money." + playerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Miner.MoneyToGet2"));
			this.saveConfig();
			player.sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Miner.MoneyToGet2") + "$ " + ChatColor.AQUA + "For mining " + ChatColor.GRAY + getConfig().getString("path.Jobs.Miner.GetMoneyFrom2"));
        }
        if (block.getType() == Material.getMaterial(getConfig().getString("path.Jobs.Miner.GetMoneyFrom3")) && "Miner".equals(getConfig().getString("Players.jobs." + player.getUniqueId()))) {
        	String playerUUID = player.getUniqueId().toString();
			int CurrentMoney = getConfig().getInt("Players.Money." + playerUUID);
			getConfig().set("Players.Money." + playerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Miner.MoneyToGet3"));
			this.saveConfig();
			player.sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Miner.MoneyToGet3") + "$ " + ChatColor.AQUA + "For mining " + ChatColor.GRAY + getConfig().getString("path.Jobs.Miner.GetMoneyFrom3"));
        }
        if (block.getType() == Material.getMaterial(getConfig().getString("path.Jobs.Miner.GetMoneyFrom4")) && "Miner".equals(getConfig().getString("Players.jobs." + player.getUniqueId()))) {
        	String playerUUID = player.getUniqueId().toString();
			int CurrentMoney = getConfig().getInt("Players.Money." + playerUUID);
			getConfig().set("Players.Money." + playerUUID, CurrentMoney += getConfig().getInt("path.Jobs.Miner.MoneyToGet4"));
			this.saveConfig();
			player.sendMessage(ChatColor.AQUA + "You recieved " + ChatColor.GREEN + getConfig().getInt("path.Jobs.Miner.MoneyToGet4") + "$ " + ChatColor.AQUA + "For mining " + ChatColor.GRAY + getConfig().getString("path.Jobs.Miner.GetMoneyFrom4"));
        }
    }
    //On player right click block
	@EventHandler
    public void OnPlayerInteract(PlayerInteractEvent event) {
    // A second handler for PlayerInteractEvent, running alongside onPlayerInteract. It acts only
    // on right-clicks on a block, so getClickedBlock below returns a block; it handles bone meal
    // on crops and shop signs.
    if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
		if(event.getClickedBlock().getType()==Material.CROPS){
			if(event.hasItem()){
				// Bone meal is the ink sack item with durability 15, so this stack exists only to
				// hold the type and durability compared against.
				ItemStack BONE_MEAL = new ItemStack(Material.INK_SACK);
			    BONE_MEAL.setDurability((short)15);
			    final Player player = event.getPlayer();
				if("Farmer".equals(getConfig().getString("Players.jobs." + player.getUniqueId()))){
					// Bone meal shares its type with the other dyes, so the durability is compared too.
					if(event.getItem().getType()==BONE_MEAL.getType() && event.getItem().getDurability()==BONE_MEAL.getDurability()){
						// Only pays at growth stages 0 to 2; using bone meal on a crop at stage 3
						// or later earns nothing.
						if(event.getClickedBlock().getData()<3){
                            player.sendMessage(event.getClickedBlock().getType().getData().toString());
							int CurrentMoney = getConfig().getInt("Players.Money." + player.getUniqueId());
							// With the default of 15, each bone meal use on a young crop adds 15.
							getConfig().set("Players.Money." + player.getUniqueId(), CurrentMoney += getConfig().getInt("path.Jobs.Farmer.Money To Get From BoneMeal"));
							this.saveConfig();
							player.sendMessage(ChatColor.GREEN + "You got " + ChatColor.GRAY + getConfig().getInt("path.Jobs.Farmer.Money To Get From BoneMeal") + ChatColor.GREEN + "$" + ChatColor.GOLD + " For using " + ChatColor.GRAY + "Bone Meal" + ChatColor.GOLD + " On " + ChatColor.GRAY + "Wheat");
						}
					}
				}
		}
		} 
		// SIGN_POST and WALL_SIGN are the placed sign blocks; the block state is checked again
		// before the cast to Sign.
		if(event.getClickedBlock().getType() == Material.SIGN_POST
        		|| event.getClickedBlock().getType() == Material.WALL_SIGN
        		|| event.getClickedBlock().getType() == Material.SIGN){
        	        BlockState state = event.getClickedBlock().getState();
        	        if ( state instanceof Sign ) {
        	                Sign s = (Sign) state; 
        	                // The header must equal "[GJPshop]" exactly, case included. The second
        	                // line names the item's Material and the third holds the integer
        	                // price.
        	                if ( "[GJPshop]".equals( s.getLine( 0 ) ) ) {
								Player player = event.getPlayer();
								if(player.hasPermission("gjp.shopuse")){
									// The -1 sentinel stays when the price line is not an integer,
									// which gives the invalid-price message. The price is parsed
									// first, so a material name on the item line throwing during
									// the second parse leaves an already-read price in place.
									int cost = -1;
									int id = 0;
									try {
									    cost = Integer.parseInt( s.getLine( 2 ) );
									    id = Integer.parseInt( s.getLine( 1 ) );
									} catch ( NumberFormatException e ) {
										
									}
									if(cost < 0){
										player.sendMessage(ChatColor.RED + "This shop sign has an invalid price!");
									}else if(Material.getMaterial( s.getLine( 1 ) ) == null){
										player.sendMessage(ChatColor.RED + "This shop sign has an invalid item!");
									}else if(getConfig().getInt("Players.Money." + player.getUniqueId())>=cost){
										player.getInventory().addItem(new ItemStack (Material.getMaterial( s.getLine( 1 ) ) ,1));
										int CurrentMoney = getConfig().getInt("Players.Money." + player.getUniqueId());
										getConfig().set("Players.Money." + player.getUniqueId(), CurrentMoney -= cost);
										this.saveConfig();
										player.sendMessage(ChatColor.GREEN + "You succesfully bought " + s.getLine( 1 ) + " For " + cost + ChatColor.GRAY+ "$");
									}else{
										player.sendMessage(ChatColor.RED + "Not enough money to buy this " + ChatColor.GRAY + s.getLine( 1 ));
									}
								}
								// Separate from the test above; since it checks the same node,
								// only one of the two runs per click.
								if(!player.hasPermission("gjp.shopuse")){
									player.sendMessage(ChatColor.RED + "You don't have permission to use a shop sign!");
								}
	        	                }
	        	        }
        }
		

		}}
          
	//Sign event for the shop sign 
    @EventHandler
    public void Signit(SignChangeEvent event) {
         // Nothing is recorded when a shop sign is made; the use handler reads the sign text
         // itself on each click. Without gjp.shopcreate the sign is broken naturally, so it drops
         // as an item and the shop never exists.
         Block block = event.getBlock();
         Player player = event.getPlayer();
         // The new text comes from the event, not from the block state, which does not hold it yet
         // while the event is handled.
         if (block.getState() instanceof Sign) {
             if("[GJPshop]".equals(event.getLine(0))){
            	 if(player.hasPermission("gjp.shopcreate")){
                 player.sendMessage(ChatColor.GREEN + "Shop sign succefully created!");
            	 }
            	 if(!player.hasPermission("gjp.shopcreate")){
            		 player.sendMessage(ChatColor.RED + "You don't have permission to create a shop sign! " + ChatColor.GOLD + ":(");
                         block.breakNaturally();
            	 }
             }}
}
}
